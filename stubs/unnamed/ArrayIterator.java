// Stand-in for kotlin.jvm.internal.ArrayIterator: iterates over an array.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T> {
    private final T[] array;
    private int index;

    public ArrayIterator(T[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public T next() {
        // Throws without a message here, while Kotlin's ArrayIterator passes on the array index
        // error's message.
        if (index >= array.length) throw new NoSuchElementException();
        return array[index++];
    }
}
