/*
 * List iterator that forwards movement and index queries in both directions to a wrapped
 * ListIterator. It throws UnsupportedOperationException from remove, set and add. The wrapped
 * iterator is a public field that must be assigned before any call, as
 * ReadOnlyStringList.listIterator does. Left unset, every forwarding call fails with a
 * NullPointerException.
 */
package unnamed;

import java.util.ListIterator;

/**
 * An unmodifiable {@link ListIterator} over strings, supporting forward and backward
 * iteration.
 */
public final class ReadOnlyStringListIterator implements ListIterator<String> {

  public ListIterator<String> iterator;

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public String next() {
    return iterator.next();
  }

  @Override
  public int nextIndex() {
    return iterator.nextIndex();
  }

  @Override
  public boolean hasPrevious() {
    return iterator.hasPrevious();
  }

  @Override
  public String previous() {
    return iterator.previous();
  }

  @Override
  public int previousIndex() {
    return iterator.previousIndex();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void set(String o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(String s) {
    throw new UnsupportedOperationException();
  }
}
