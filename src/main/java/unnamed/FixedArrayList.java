/*
 * List over the first count slots of a backing array that is held, not copied; the single-letter
 * overrides hand bi0 that array, the bounds 0 and count, a bulk copy and a false flag.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class FixedArrayList<E> extends bi0<E> {
    /**
     * Shared empty instance with a zero-length array and count 0.
     */
    public static final FixedArrayList<Object> EMPTY = new FixedArrayList<>(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int count;

    public FixedArrayList(Object[] objArr, int i) {
        this.elements = objArr;
        this.count = i;
    }

    @Override
    public final E get(int i) {
        // Checks against count, not the array length, so slots at or beyond count are unreachable;
        // a null slot inside the range throws NullPointerException.
        Preconditions.checkElementIndex(i, this.count);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return (E) obj;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final int b(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.count;
        // Copies count elements into objArr starting at index i and returns the index after the
        // last one written; for example i=2 and count=3 fill 2 to 4 and return 5.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final int d() {
        return this.count;
    }

    @Override
    public final int e() {
        return 0;
    }

    @Override
    public final Object[] c() {
        return this.elements;
    }

    @Override
    public final boolean f() {
        return false;
    }
}
