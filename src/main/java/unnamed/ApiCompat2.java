/*
 * Static wrappers that forward a single argument to one Android or java.nio call each, so callers
 * can reach these platform methods through one class.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.view.View;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class ApiCompat2 {

    /**
     * Returns the upper bound of the first component (index 0) of the given color space.
     */
    public static float getChannelMaxValue(ColorSpace cs) {
        return cs.getMaxValue(0);
    }

    public static int getSmpteCOrdinal() {
        // The result is the enum position of SMPTE_C within ColorSpace.Named, not a color value.
        return ColorSpace.Named.SMPTE_C.ordinal();

    }

    /**
     * Sets the storage-not-low requirement on the builder; any other settings on it are left as
     * they are.
     */
    public static void requireStorageNotLow(JobInfo.Builder b) {
        b.setRequiresStorageNotLow(true);
    }

    public static void markImportantForAutofill(View v) {
        v.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    /** Clears font variation settings of {@code Paint}. */
    public static void clearFontVariations(Paint paint) {
        paint.setFontVariationSettings(null);
    }

    /** Creates the directory together with any missing parent directories. */
    public static void createDirectories(Path dir, FileAttribute<?>[] attributes) throws IOException {
        Files.createDirectories(dir, attributes);
    }
}
