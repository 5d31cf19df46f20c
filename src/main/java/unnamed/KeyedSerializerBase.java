/*
 * Closeable serializer base whose static initializer touches StoreSerializer.Key when the class
 * loads.
 */
package unnamed;

import java.io.Closeable;

public abstract class KeyedSerializerBase extends StoreSerializer implements Closeable, AutoCloseable {
    static {
        StoreSerializer.Key.getClass();
    }
}
