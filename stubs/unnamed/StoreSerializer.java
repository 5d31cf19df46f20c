package unnamed;

// Stand-in for the library base class KeyedSerializerBase extends; only its static Key is read.
public abstract class StoreSerializer {
    public static final Object Key = new Object();
}
