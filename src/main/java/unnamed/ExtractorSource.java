/*
 * Static helpers that build a message from their arguments and throw, a default-argument bridge
 * for a row weight modifier, and an event callback that tells a player listener its first frame
 * was rendered.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.NoSuchElementException;

/**
 * One object serving several single-method callbacks; type is kept but no member reads it.
 */
public final class ExtractorSource implements ListenerSet.Event {
    public final int type;

    public ExtractorSource(final int type) {
        this.type = type;
    }
    
    /**
     * Message reads s, then i, then ") is out of the years range of ", then value and a period.
     */
    public static void throwYearOutOfRange(final Object value, final String s, final int i) {
        final String string = new StringBuilder(s).append(i).append(") is out of the years range of ").append(value).append('.').toString();
        throw new IllegalArgumentException(string.toString());
    }

    public static void throwIllegalState(final Object obj, final String str, final Object obj2) {
        final String string = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(string.toString());
    }

    /**
     * The event argument must be a Player.Listener; any other object fails the cast with
     * ClassCastException.
     */
    @Override
    public void invoke(final Object o) {
        ((Player.Listener)o).onRenderedFirstFrame();
    }

    /**
     * The returned string includes anything already in sb before the three appends, and sb keeps
     * the appended text.
     */
    public static String appendAll(final StringBuilder sb, final String str, final String str2, final String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static void throwNoSuchElement(final String s) {
        throw new NoSuchElementException(s);
    }

    /**
     * Bit 0x2 of n2 marks b as omitted and forces it to true, so n2 = 2 always fills. A non-null o
     * goes to ErrorThrower.throwWithMessage, and the null return runs only if that call returns.
     */
    public static Modifier weightWithDefaults(final RowScope rowScope, final Modifier modifier, final float n, boolean b, int n2, final Object o) {
        if (o == null) {
            if ((n2 & 0x2) != 0x0) {
                b = true;
            }
            return rowScope.weight(modifier, n, b);
        }
        ErrorThrower.throwWithMessage("Super calls with default arguments not supported in this target, function: weight");
        return null;
    }

    /**
     * The message is str followed by the string forms of the three objects, with no separators.
     */
    public static void throwIllegalArgument(final String str, final Object obj, final Object obj2, final Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }
}
