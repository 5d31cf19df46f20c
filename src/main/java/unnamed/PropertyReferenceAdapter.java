/*
 * Property reference built on ReflectiveProperty, with constructors that take the owner class,
 * name and signature directly, derive the owner from a KProperty, or add an explicit receiver.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;

public class PropertyReferenceAdapter extends ReflectiveProperty {
    public PropertyReferenceAdapter(Class cls, String str, String str2, int i) {
        // NO_RECEIVER leaves the reference unbound to any instance.
        super(CallableReference.NO_RECEIVER, cls, str, str2, i);
    }

    @Override
    public Object get(Object obj) {
        getGetter();
        throw null;
    }

    public PropertyReferenceAdapter(KProperty kProperty, String str, String str2) {
        // The owner comes from kProperty cast to ClassBasedDeclarationContainer; the last argument is 0 for KMutableProperty and
        // 1 otherwise.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) kProperty).getJClass(), str, str2, !(kProperty instanceof KMutableProperty) ? 1 : 0);
    }

    /**
     * Bound form: obj is passed through as the receiver in place of NO_RECEIVER, with the other
     * arguments forwarded unchanged.
     */
    public PropertyReferenceAdapter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
