/*
 * Gson ObjectConstructor whose construct() returns a new empty LinkedHashMap on each call, plus
 * static helpers that throw standard exceptions with messages built from their arguments and one
 * that closes a Compose group and node. The throwing helpers never return normally.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

/**
 * One class fills several callback roles; switching_field is kept but no member reads it.
 */
public final class MultiRoleAdapter implements ObjectConstructor {
    public final int switching_field;

    public MultiRoleAdapter(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object construct() {
        return new LinkedHashMap();
    }

    public static void throwIndexOutOfBounds(Object obj, int i, int i2, String str) {
        // Parts are joined with no separators in the order str, i, obj, i2 and ").", so for
        // example str "Index ", i 5, obj " of ", i2 3 gives "Index 5 of 3).".
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(i).append(obj).append(i2).append(").").toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState(Object obj, Object obj2, Object obj3, Throwable th) {
        // The empty-string prefix turns every argument into text, so a null argument appears as
        // "null".
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIoException(Object obj, String str) throws IOException {
        // Message is str followed by the text of obj; a null obj appends "null".
        throw new IOException(str.concat(String.valueOf(obj)));
    }

    public static void throwIllegalStateWithMessage(Object obj, String str) {
        throw new IllegalStateException(str.concat(String.valueOf(obj)).toString());
    }

    public static boolean endGroupAndCheckTrace(Composer composer) {
        // Ends the replace group before the node, then reports whether composition tracing is
        // active.
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
