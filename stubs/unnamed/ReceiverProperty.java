package unnamed;

// Stand-in for Kotlin's KProperty1 as ReflectiveProperty implements it.
public interface ReceiverProperty extends ReflectedCallable {
    Getter getGetter();

    Object getDelegate(Object receiver);

    Object get(Object receiver);

    Object invoke(Object receiver);

    interface Getter {
    }
}
