/*
 * Iterator that forwards hasNext and next to a wrapped iterator assigned to its field after
 * construction. It rejects remove with UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/**
 * An unmodifiable forward-only {@link Iterator} over strings.
 */
public final class ReadOnlyStringIterator implements Iterator<String> {

  public Iterator<String> iterator;

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public String next() {
    return iterator.next();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
