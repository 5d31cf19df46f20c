/*
 * Abstract mutable list that routes remove(int) to removeAt and size() to getSize. Subclasses must
 * supply add, set, removeAt, getSize and also get.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableCollection;

public abstract class ListViewBase<E> extends AbstractList<E> implements List<E>, KMutableCollection {
    @Override
    public abstract void add(int i, E e);

    public abstract int getSize();

    public abstract E removeAt(int i);

    @Override
    public abstract E set(int i, E e);

    @Override
    public final E remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
