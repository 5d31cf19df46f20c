/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** Sets a font shipped in the app's assets on a text view; joins message parts (kotlinx's string helper). */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** assetPath is relative to the assets folder, e.g. "fonts/x.ttf"; style is a Typeface style. */
    public static void applyFont(Context context, String assetPath, TextView view, int style) {
        // A new Typeface is created from the asset on every call, with nothing cached, and style
        // is applied together with it.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath), style);
    }

    /** Appends the four parts to sb and returns the whole text, with anything sb already held. */
    public static String format(StringBuilder sb, String a, String b, String c, String d) {
        // sb is changed in place, and null parts append as "null"; e.g. sb holding "x" with parts
        // "a", "b", "c", "d" returns "xabcd", and sb keeps that text.
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
