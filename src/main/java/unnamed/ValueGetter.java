package unnamed;

/**
 * Returns the property's value for the receiver obj.
 */
public interface ValueGetter<T, V> {
    V getValue(T obj, xn0<?> kProperty);
}
