package unnamed;

// Stand-in for protobuf-lite's LazyStringList interface, which ReadOnlyStringList implements.
import java.util.List;

public interface StringList extends List<String> {
    Object getRaw(int index);

    List<?> getUnderlyingElements();

    void addBytes(Bytes element);

    StringList getUnmodifiableView();
}
