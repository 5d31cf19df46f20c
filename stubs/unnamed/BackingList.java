/*
 * Iterators walk a snapshot copy, unlike protobuf's live list, so later changes to elements aren't
 * seen.
 */
package unnamed;

// Stand-in for protobuf-lite's LazyStringArrayList as ReadOnlyStringList reads it: the elements list, get and the iterators.
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class BackingList {
    public final List<Object> elements = new ArrayList<>();

    public String get(int index) {
        Object o = elements.get(index);
        return o == null ? null : o.toString();
    }

    public ListIterator<String> listIterator(int index) {
        List<String> copy = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            copy.add(get(i));
        }
        return copy.listIterator(index);
    }

    public Iterator<String> iterator() {
        return listIterator(0);
    }
}
