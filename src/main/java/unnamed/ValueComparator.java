package unnamed;

import java.util.Comparator;

/**
 * Both arguments must be SortableValue; their value fields decide the order.
 */
public final class ValueComparator<T> implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    return Comparisons.compareValues(((SortableValue) obj).value, ((SortableValue) obj2).value);
  }
}
