/*
 * Abstract subclass of ChapterClick that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractTaskFuture<V> extends ChapterClick<V> {
    public AbstractTaskFuture() {
    }
}
