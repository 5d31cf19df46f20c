/*
 * Unlike Guava, the constructor accepts a null iterator, which then fails at the first call.
 */
package unnamed;

// Stand-in for Guava's TransformedIterator (package-private in Guava), which ValueIterator extends.
import java.util.Iterator;

public abstract class MappingIterator implements Iterator {
    public final Iterator backingIterator;

    public MappingIterator(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backingIterator.next());
    }

    @Override
    public final void remove() {
        backingIterator.remove();
    }
}
