/*
 * Fans a tick out to a fixed array of HadithOptionClick children.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TickDispatcher {
    public final HadithOptionClick[] children;
    public final AtomicBoolean running = new AtomicBoolean(false);

    static {
        new TickDispatcher(new HadithOptionClick[0]);
    }

    public TickDispatcher(HadithOptionClick[] children) {
        this.children = children;
    }

    /**
     * Each child gets the same dt in array order; an empty array makes this a no-op.
     */
    public final void tickAll(long dt) {
        for (HadithOptionClick child : this.children) {
            child.onTick(dt);
        }
    }
}
