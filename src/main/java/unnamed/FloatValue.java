/*
 * Mutable, serializable holder for one float; its string form is String.valueOf of that float.
 */
package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable {
    public float value;

    public FloatValue() {
    }

    @Override
    public String toString() {
        String floatString = String.valueOf(this.value);
        return floatString;
    }
}
