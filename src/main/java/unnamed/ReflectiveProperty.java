/*
 * Property reference base whose reflected form is itself; getter and delegate requests go through
 * getReflected(), cast to ReceiverProperty, and invoking the property with a receiver returns
 * get(receiver).
 */
package unnamed;

public abstract class ReflectiveProperty extends ReflectedPropertyBase implements ReceiverProperty {
    public ReflectiveProperty() {}

    public ReflectiveProperty(Object receiver) {
        super(receiver);
    }

    public ReflectiveProperty(Object receiver, Class owner, String name, String description, int flags) {
        super(receiver, owner, name, description, flags);
    }

    @Override
    public ReflectedCallable computeReflected() {
        // The getClass() call only dereferences the factory field, throwing NullPointerException
        // if it is null; the result is discarded.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public ReceiverProperty.Getter getGetter() {
        // Throws ClassCastException if the reflected object is not a ReceiverProperty.
        ReceiverProperty reflected = (ReceiverProperty) getReflected();
        return reflected.getGetter();
    }

    @Override
    public Object getDelegate(Object arg) {
        ReceiverProperty reflected = (ReceiverProperty) getReflected();
        return reflected.getDelegate(arg);
    }

    @Override
    public Object invoke(Object o) {
        return get(o);
    }
}
