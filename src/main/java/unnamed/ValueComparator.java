/*
 * Orders SortableValue items by their value field through compareValues, which ranks a null value
 * before any non-null one.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ValueComparator<T> implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    return ComparisonsKt.compareValues(((SortableValue) obj).value, ((SortableValue) obj2).value);
  }
}
