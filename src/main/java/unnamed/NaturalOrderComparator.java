package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {

  /** A shared, reusable instance of the NaturalOrderComparator. */
  public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

  @Override
  public int compare(Object leftObject, Object rightObject) {
    Comparable left = (Comparable) leftObject;
    Comparable right = (Comparable) rightObject;
    // getClass() throws on null, so neither value may be null.
    left.getClass();
    right.getClass();
    // The two values must be comparable with each other, or compareTo may throw
    // ClassCastException.
    return left.compareTo(right);
  }

  @Override
  public Comparator<Comparable<Object>> reversed() {
    // Returns the shared reverse instance instead of wrapping this one.
    return (Comparator<Comparable<Object>>) (Comparator<?>)
        ReverseNaturalOrderComparator.INSTANCE;
  }
}
