package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** Sets a font shipped in the app's assets on a text view. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** assetPath is relative to the assets folder, e.g. "fonts/x.ttf"; style is a Typeface style. */
    public static void applyFont(Context context, String assetPath, TextView view, int style) {
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath), style);
    }
}
