/*
 * Keeps listeners in insertion order; removal is synchronized on the registry instance.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ListenerRegistry {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public synchronized void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }
}
