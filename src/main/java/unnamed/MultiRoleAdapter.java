package unnamed;

import android.net.Uri;

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.android.gms.measurement.internal.zzic;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * One class fills several callback roles; only accept() reads switching_field, and every other
 * method ignores it.
 */
public final class MultiRoleAdapter implements ObjectConstructor, DefaultGainProvider.FadeProvider, w2, ExtractorsFactory, br {
    public final int switching_field;

    public MultiRoleAdapter(int i) {
        this.switching_field = i;
    }

    public static int combineColorHash(long color, int i, int i2) {
        // Example: a hash of 7 with i = 3 and i2 = 31 gives (7 + 3) * 31 = 310. Overflow wraps as
        // int arithmetic.
        return (Color.hashCode_impl(color) + i) * i2;
    }

    @Override
    public final void accept(Object obj) {
        MessageStreamItem item = (MessageStreamItem) obj;
        // Value 12 routes to s(); every other value routes to h().
        switch (this.switching_field) {
            case 12:
                InAppMessageStreamManager.s(item);
                return;
            default:
                InAppMessageStreamManager.h(item);
                return;
        }
    }

    @Override
    public final Object construct() {
        // Insertion order is kept, so entries iterate in the order they were added.
        return new LinkedHashMap();
    }

    @Override
    public final Extractor[] createExtractors() {
        // The same extractor set is returned for every input; the uri and map are never read.
        return FlvExtractor.a();
    }

    @Override
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        // The setting is ignored and the same factory is returned for chaining.
        return this;
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return this;
    }

    @Override
    public final float getGainFactorAt(long j, long j2) {
        return DefaultGainProvider.c(j, j2);
    }

    @Override
    public final void run() {
        DisplayCallbacksImpl.k();
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return this;
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return FlvExtractor.a();
    }

    public static void logWarning(zzic host, String str) {
        host.zzaW().zzb().zza(str);
    }

    public static void invokeAndEndNode(qc0 function2, Composer composer, int i) {
        function2.invoke(composer, i);
        // Content is invoked before its node is closed; reversing the two calls breaks the node
        // nesting.
        composer.endNode();
    }

    public static void throwIndexOutOfBounds(Object obj, int i, int i2, String str) {
        // The message is str, i, obj, i2 and "). " joined; for example "index ", 5, " > ", 3 gives
        // "index 5 > 3).".
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(i).append(obj).append(i2).append(").").toString());
    }

    public static int resetSelectionAndGetLength(BaseTextPreparedSelection baseTextPreparedSelection) {
        // The cached X is cleared before the length is read, so later cursor moves recompute it.
        baseTextPreparedSelection.getState().resetCachedX();
        return baseTextPreparedSelection.getText$foundation_release().length();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState(Object obj, Object obj2, Object obj3, Throwable th) {
        // Null parts print as "null".
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIoException(Object obj, String str) throws IOException {
        // A null obj is appended as "null".
        throw new IOException(str.concat(String.valueOf(obj)));
    }

    public static void throwDatabaseException(Object obj, String str, Object obj2) {
        throw new DatabaseException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateWithMessage(Object obj, String str) {
        throw new IllegalStateException(str.concat(String.valueOf(obj)).toString());
    }

    public static boolean endGroupAndCheckTrace(Composer composer) {
        // The replace group must close before its enclosing node.
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
