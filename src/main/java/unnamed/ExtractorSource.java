package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;
import androidx.compose.ui.unit.Velocity;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.PsExtractor;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * One object serving several single-method callbacks; only createExtractors looks at type.
 */
public final class ExtractorSource implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, CompletionAction, ValuePredicate, ExtractorsFactory, ListenerSet.Event {
    public final int type;

    public ExtractorSource(final int type) {
        this.type = type;
    }
    
    @Override
    public boolean test(final Object o) {
        return InAppMessageStreamManager.q((InstallationIdResult) o);
    }
    
    @Override
    public void run() {
        DisplayCallbacksImpl.a();
    }

    public static void appendColorString(final long value, final String str, final StringBuilder sb) {
        sb.append(Color.toString_impl(value));
        sb.append(str);
    }

    public static int countValues(final PreviewParameterProvider previewParameterProvider) throws IOException {
        final ValueSequence values = previewParameterProvider.getValues();
        // Throws NullPointerException if the provider returned null instead of a sequence.
        values.getClass();
        int n = 0;
        for (final Iterator iterator = values.iterator(); iterator.hasNext();) {
            iterator.next();
            // The int counter would wrap to negative after Integer.MAX_VALUE items, so it throws
            // rather than return a wrong count.
            if (++n < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return n;
    }

    public static void throwYearOutOfRange(final Object value, final String s, final int i) {
        // s is expected to end with an opening parenthesis: s "x(", i 5 and value "1..9" give
        // "x(5) is out of the years range of 1..9."
        final String string = new StringBuilder(s).append(i).append(") is out of the years range of ").append(value).append('.').toString();
        throw new IllegalArgumentException(string.toString());
    }

    public static void throwIllegalState(final Object obj, final String str, final Object obj2) {
        final String string = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(string.toString());
    }

    public static Object awaitPointerEventWithDefaults(final AwaitPointerEventScope awaitPointerEventScope, PointerEventPass pointerEventPass, final Continuation2 continuation2, int n, final Object o) {
        // A non-null last argument means a super call with defaults, which is rejected by
        // throwing.
        if (o == null) {
            // Bit 0 of the mask means the caller left out the pass, so it defaults to Main.
            if ((n & 0x1) != 0x0) {
                pointerEventPass = PointerEventPass.Main;
            }
            return awaitPointerEventScope.awaitPointerEvent(pointerEventPass, continuation2);
        }
        ErrorThrower.throwWithMessage("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        return null;
    }

    @Override
    public void invoke(final Object o) {
        ((Player.Listener)o).onRenderedFirstFrame();
    }

    /**
     * Returns the whole buffer, including anything sb already held.
     */
    public static String appendAll(final StringBuilder sb, final String str, final String str2, final String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static Velocity zeroVelocity() {
        // Same boxed zero velocity as zeroVelocityBoxed.
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    public static void throwNoSuchElement(final String s) {
        throw new NoSuchElementException(s);
    }

    public static Modifier weightWithDefaults(final RowScope rowScope, final Modifier modifier, final float n, boolean b, int n2, final Object o) {
        if (o == null) {
            // Bit 1 of the mask means fill was left out, so it defaults to true.
            if ((n2 & 0x2) != 0x0) {
                b = true;
            }
            return rowScope.weight(modifier, n, b);
        }
        ErrorThrower.throwWithMessage("Super calls with default arguments not supported in this target, function: weight");
        return null;
    }

    @Override
    public Extractor[] createExtractors() {
        // Type 9 gives Ogg extractors and every other type gives PS extractors; keep both
        // overloads in step.
        switch (this.type) {
            default: {
                return PsExtractor.a();
            }
            case 9: {
                return OggExtractor.a();
            }
        }
    }
    
    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return DefaultExtractorsFactory.b();
    }
    
    public static void throwIllegalArgument(final String str, final Object obj, final Object obj2, final Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }
    
    @Override
    public Extractor[] createExtractors(final Uri uri, final Map map) {
        switch (this.type) {
            default: {
                return PsExtractor.a();
            }
            case 9: {
                return OggExtractor.a();
            }
        }
    }
    
    /**
     * Configuration calls are ignored and return this so chained calls still work.
     */
    @Override
    public ExtractorsFactory setSubtitleParserFactory(final SubtitleParser.Factory factory) {
        return this;
    }
    
    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(final int n) {
        return this;
    }
    
    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(final boolean b) {
        return this;
    }

    public static Velocity zeroVelocityBoxed() {
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }
}
