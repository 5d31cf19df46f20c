/*
 * Hands each caller a new, unconfigured GetAdSelectionDataRequest builder; callers set its fields
 * themselves.
 */
package unnamed;

import android.adservices.adselection.GetAdSelectionDataRequest;

public final class AdSelectionRequests {

    public static GetAdSelectionDataRequest.Builder createBuilder() {
        return new GetAdSelectionDataRequest.Builder();
    }
}
