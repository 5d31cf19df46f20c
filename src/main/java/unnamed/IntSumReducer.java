package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Ignores the element and adds one to the running count.
public final class IntSumReducer implements Function2 {

    @Override
    public final Object invoke(Object acc, Object element) {
        // acc must be an Integer. Three elements folded from 0 give 3.
        int intValue = (Integer) acc;
        // The cast still rejects elements that are not CoroutineContext.Element.
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
        return intValue + 1;
    }

    public IntSumReducer() {
    }
}
