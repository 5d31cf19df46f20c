/*
 * Reads a value of type V from receiver obj for the given Kotlin property.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface ValueGetter<T, V> {
    V getValue(T obj, KProperty<?> kProperty);
}
