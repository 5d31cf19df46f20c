/*
 * Builds coloured text from a tagged message. colorize cuts the string into single-letter tags,
 * ']' and text tokens, and appendColored adds each text token with a foreground-colour span. A tag
 * sets the colour for only the next non-tag token, and a token with no pending tag is black. The
 * shared instance is created once, when the class loads.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ColoredTextFormatter {
    public ColorPalette colorScheme;
    public static final ColoredTextFormatter instance;

    static {
        ColoredTextFormatter formatter = new ColoredTextFormatter();
        formatter.colorScheme = new ColorPalette();
        instance = formatter;
    }

    /**
     * The text is appended before the colour is parsed, so an unparseable hex still leaves the
     * text in the builder, just without a span; empty text adds nothing.
     */
    public static void appendColored(SpannableStringBuilder builder, String text, String colorHex) {
        if (text.isEmpty()) return;
        try {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IllegalArgumentException e) {
            System.err.println("Invalid color string: " + colorHex);
        }
    }

    public final SpannableStringBuilder colorize(String msg) {
        // Example: "[q:x]" loses '[' and ':' to become "qx]" and splits into "q", "x", "]"; "q"
        // becomes pending, "x" is appended in #E74C3C and clears it, and the final "]" is dropped
        // because no tag is pending.
        if (msg == null || msg.isEmpty()) return new SpannableStringBuilder("");

        // Strip '[', digits and ':', then split around tag letters and ']'
        List<String> parts = Arrays.asList(msg.replaceAll("[\\[0-9:]", "")
                .split("(?<=[\\]hslnpmqocfwiaudbg])|(?=[\\]hslnpmqocfwiaudbg])"));

        String current = "";
        SpannableStringBuilder spannable = new SpannableStringBuilder("");

        for (String part : parts) {
            // Any listed letter is split out on its own, so one inside an ordinary word is also
            // taken as a tag; two tags in a row leave only the later one pending.
            boolean isValidTag = part.length() == 1 && "hslnpmqocfwiaudbg".contains(part);

            if (isValidTag) {
                current = part;
                continue;
            }

            // With no pending tag, text is black and a bare ']' is dropped; a ']' right after a
            // tag is coloured like any other token.
            if (current.isEmpty()) {
                if (!part.equals("]")) {
                    appendColored(spannable, part, "#000000");
                }
                continue;
            }

            char tag = current.charAt(0);
            String color;

            switch (tag) {
                case 's':
                case 'h':
                case 'l':
                    color = "#708090";
                    break;
                case 'n':
                    color = "#5DADE2";
                    break;
                case 'p':
                    color = "#3498DB";
                    break;
                case 'm':
                    color = "#1B4F72";
                    break;
                case 'q':
                    color = "#E74C3C";
                    break;
                case 'o':
                    color = "#2E86C1";
                    break;
                case 'c':
                    color = "#EC407A";
                    break;
                case 'f':
                    color = "#AF7AC5";
                    break;
                case 'w':
                    color = "#58D68D";
                    break;
                case 'a':
                    color = "#2ECC71";
                    break;
                case 'u':
                    color = "#27AE60";
                    break;
                case 'i':
                    color = "#34D399";
                    break;
                case 'd':
                    color = "#A1887F";
                    break;
                case 'b':
                    color = "#78909C";
                    break;
                case 'g':
                    color = "#F39C12";
                    break;
                default:
                    color = "#000000";
            }

            appendColored(spannable, part, color);
            // A tag colours only the token that follows it
            current = "";
        }

        return spannable;
    }

}
