/*
 * Registry of message extensions keyed by message type and field number. A process-wide instance
 * is created lazily, by reflection if a registry class is set, and otherwise falls back to a
 * shared empty registry.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionCatalog {
    /**
     * Keys compare the message type by identity, not by equals.
     */
    public final Map<RegistryKey, MessageBase.Extension<?, ?>> entries;
    /**
     * volatile so that the instance published inside the lock is seen fully built by threads that
     * read it without locking.
     */
    public static volatile ExtensionCatalog globalInstance;
    /**
     * Backed by an immutable empty map, so it cannot hold entries.
     */
    public static final ExtensionCatalog EMPTY = new ExtensionCatalog(0);

    public ExtensionCatalog() {
        this.entries = new HashMap<>();
    }

    public static ExtensionCatalog getInstance() {
        ExtensionCatalog registry;
        // Double-checked locking: the unlocked read handles the common case, and the second read
        // inside the lock stops two threads from both creating an instance.
        if ((registry = globalInstance) == null)  {
            synchronized (ExtensionCatalog.class) {
                if ((registry = globalInstance) == null) {
                    Class<?> registryClass = ExtensionClasses.registryClass;
                    ExtensionCatalog result = null;
                    if (registryClass != null) {
                        // Reflective lookup; any failure falls back to EMPTY.
                        try {
                            result =
                                    (ExtensionCatalog) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                        }
                    }
                    // The fallback EMPTY is cached as well, so once any result is stored, later
                    // calls never repeat the reflective lookup.
                    globalInstance = registry = result != null ? result : EMPTY;
                }
            }

        }
        return registry;
    }

    /**
     * The int argument only selects this constructor, which uses an empty immutable map instead of
     * a HashMap.
     */
    public ExtensionCatalog(int dummy) {
        this.entries = Collections.emptyMap();
    }

    public static final class RegistryKey {
        public final Object target;
        public final int number;

        public RegistryKey(int number, MessageType messageType) {
            this.target = messageType;
            this.number = number;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (!(obj instanceof RegistryKey)) return false;
            RegistryKey key = (RegistryKey) obj;
            // target is compared with ==, matching the identity hash used by hashCode.
            return target == key.target && number == key.number;
        }

        @Override
        public final int hashCode() {
            // Combines the target's identity hash, scaled by 65535, with the field number. Two
            // keys for the same type object that differ only in number therefore hash differently.
            return System.identityHashCode(this.target) * 65535 + this.number;
        }
    }
}
