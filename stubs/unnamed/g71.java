package unnamed;

// Stand-in for Guava's Predicate (com.google.common.base.Predicate) under its R8 name, as AllOfPredicate calls it.
public interface g71<T> {
    boolean apply(T t);
}
