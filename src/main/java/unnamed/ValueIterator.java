/*
 * MappingIterator that turns each Map.Entry from the wrapped iterator into its value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends MappingIterator {
    @Override
    public final Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }

    public ValueIterator(Iterator it) {
        super(it);
    }
}
