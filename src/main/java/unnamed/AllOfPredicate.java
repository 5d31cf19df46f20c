package unnamed;

import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AllOfPredicate<T> implements Predicate<T>, Serializable {
    /**
     * Held as passed, not copied, so later changes to the caller's list change what apply() tests.
     */
    public final List<? extends Predicate<? super T>> components;

    public AllOfPredicate(List<? extends Predicate<? super T>> list) {
        this.components = list;
    }

    @Override
    public final boolean apply(T t) {
        int i = 0;
        while (true) {
            List<? extends Predicate<? super T>> list = this.components;
            // An empty component list falls straight through to true, so an AllOfPredicate with no
            // components accepts everything.
            if (i >= list.size()) {
                return true;
            }
            if (!((Predicate) list.get(i)).apply(t)) {
                return false;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AllOfPredicate) {
            return this.components.equals(((AllOfPredicate) obj).components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to the list hash, so two instances with equal lists still hash
        // equally, matching equals().
        return this.components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        Iterator<? extends Predicate<? super T>> it = this.components.iterator();
        boolean z = true;
        while (it.hasNext()) {
            Object next = it.next();
            // Commas go only between items, with no space; for example components p and q render
            // as Predicates.and(p,q).
            if (!z) {
                sb.append(',');
            }
            sb.append(next);
            z = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
