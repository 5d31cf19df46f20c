/*
 * Groups small static helpers with a media format merger and an extractor factory. The helpers
 * compute an animation length in nanoseconds, evaluate a sine wave, and build exception messages.
 * Each throw helper builds its message and then throws, so none of them returns normally. The
 * factory's setters return this and do not store their arguments.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class MiscUtils implements BundledChunkExtractor.ManifestFormatMerger, ExtractorsFactory {
    public static long getDurationNanos(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec) {
        // Delay and duration are added as ints, then widened and multiplied by 1,000,000. For
        // example, a 100 ms delay plus a 250 ms duration gives 350,000,000 ns.
        return (((long) (vectorizedDurationBasedAnimationSpec.getDelayMillis() + vectorizedDurationBasedAnimationSpec.getDurationMillis())) * 1000000);
    }

    public static double sineWave(double angle, double amplitude, double offset) {
        // Example: angle π/2, amplitude 3 and offset 1 give 3 × 1 + 1 = 4.
        return (Math.sin(angle) * amplitude) + offset;
    }

    public static StringBuilder newCheckedBuilder(Function2 function2, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4) {
        // Each getClass call throws NullPointerException if its argument is null. The arguments
        // are not used otherwise, and the returned builder is empty.
        charSequence.getClass();
        charSequence2.getClass();
        charSequence3.getClass();
        charSequence4.getClass();
        function2.getClass();
        return new StringBuilder();
    }

    public static void throwArrayIndexError(int i, int position) {
        // The int is cast to char for the message, so 65 shows as 'A'.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + position);
    }

    public static void throwIllegalState(int i, int position, Object messageId) {
        // Here i is only the builder's initial capacity. The message is messageId followed by
        // position, so "bad index " and 7 give "bad index 7".
        StringBuilder sb = new StringBuilder(i);
        throw new IllegalStateException(sb.append(messageId).append(position).toString());
    }

    public static void throwNotSet(Object messageId) {
        throw new IllegalStateException(messageId + " must be set");
    }

    public static void throwIndexOutOfBounds(Object messageId, int length, int index, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // The message joins prefix, length, messageId and index in that order, with no separators
        // added.
        throw new IndexOutOfBoundsException(sb.append(length).append(messageId).append(index).toString());
    }

    public static void throwIllegalStateMessage(Object message, String prefix, Object messageId) {
        throw new IllegalStateException(new StringBuilder(prefix).append(message).append(messageId).toString());
    }

    @Override
    public Extractor[] createExtractors() {
        // Both createExtractors overloads return an empty array, so this factory supplies no
        // extractors for any input.
        return new Extractor[0];
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return this;
    }

    @Override
    public Format merge(Format format, Format manifestFormat) {
        // A null manifest format leaves format unchanged. Otherwise the result of
        // withManifestFormatInfo is returned.
        if (manifestFormat != null) {
            return format.withManifestFormatInfo(manifestFormat);
        }
        return format;
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return this;
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return new Extractor[0];
    }
}
