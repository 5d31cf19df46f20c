/*
 * Reads the Parcelable stored under the key "superState" through the class-typed Bundle lookup.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleHelper {

    public static Object getSuperState(Bundle bundle) {
        return bundle.getParcelable("superState", Parcelable.class);
    }
}
