/*
 * Read-only list view over a BackingList. get reads strings from the backing list, while getRaw
 * and size read its elements list directly, so later changes to the backing list show through.
 * addBytes throws, and AbstractList's default add, set and remove throw as well. Iterators are the
 * read-only wrapper types, each with the backing iterator assigned to its field.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Unmodifiable view over a {@link BackingList}.
 */
@Deprecated
public final class ReadOnlyStringList extends AbstractList<String>
    implements StringList, RandomAccess {

  public final BackingList delegate;

  public ReadOnlyStringList(BackingList delegate) {
    this.delegate = delegate;
  }

  @Override
  public String get(int index) {
    return delegate.get(index);
  }

  @Override
  public Object getRaw(int index) {
    return delegate.elements.get(index);
  }

  @Override
  public List<?> getUnderlyingElements() {
    // Wrapped so that the raw elements can be read but not changed through the returned list.
    return Collections.unmodifiableList(delegate.elements);
  }

  @Override
  public void addBytes(Bytes element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    return delegate.elements.size();
  }

  @Override
  public StringList getUnmodifiableView() {
    // Already unmodifiable.
    return this;
  }

  @Override
  public ListIterator<String> listIterator(int index) {
    ReadOnlyStringListIterator readOnlyStringListIterator = new ReadOnlyStringListIterator();
    readOnlyStringListIterator.iterator = delegate.listIterator(index);
    return readOnlyStringListIterator;
  }

  @Override
  public Iterator<String> iterator() {
    ReadOnlyStringIterator readOnlyStringListIterator = new ReadOnlyStringIterator();
    readOnlyStringListIterator.iterator = delegate.iterator();
    return readOnlyStringListIterator;
  }
}
