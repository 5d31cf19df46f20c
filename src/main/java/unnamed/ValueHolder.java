package unnamed;

/**
 * set takes any Object, so the compiler does not check the value's type.
 */
public interface ValueHolder<T> {

  /** Gets the value. */
  T get();

  /** Sets the value. */
  void set(Object value);
}
