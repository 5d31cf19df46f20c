/*
 * AtomicInteger-based SimpleQueue base whose offer always throws UnsupportedOperationException;
 * concrete subclasses supply the remaining queue methods.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.fuseable.SimpleQueue;

public abstract class WipQueue<T extends Object> extends AtomicInteger implements SimpleQueue<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
