package unnamed;

// Stand-in for Kotlin's kotlin.collections.AbstractList (size through getSize), which RegexGroupList extends.
import java.util.AbstractList;

public abstract class ReadOnlyList extends AbstractList<Object> {
    public abstract int getSize();

    @Override
    public int size() {
        return getSize();
    }
}
