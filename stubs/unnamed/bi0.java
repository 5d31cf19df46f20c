package unnamed;

// Stand-in for Guava's ImmutableList under its R8 name, as FixedArrayList extends it: the array-view members it overrides.
import java.util.AbstractList;

public abstract class bi0<E> extends AbstractList<E> {
    /** Copies the elements into dst from offset and returns the offset after them. */
    public abstract int b(int offset, Object[] dst);

    /** The backing array. */
    public abstract Object[] c();

    /** End of the elements in the backing array. */
    public abstract int d();

    /** Start of the elements in the backing array. */
    public abstract int e();

    /** Whether the list is a view on part of a larger array. */
    public abstract boolean f();
}
