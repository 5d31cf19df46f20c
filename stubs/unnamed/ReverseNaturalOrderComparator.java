package unnamed;

// Stand-in for Kotlin's ReverseOrderComparator (package-private in kotlin-stdlib), which NaturalOrderComparator.reversed returns.
import java.util.Comparator;

public final class ReverseNaturalOrderComparator implements Comparator<Comparable<Object>> {
    public static final ReverseNaturalOrderComparator INSTANCE = new ReverseNaturalOrderComparator();

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        return b.compareTo(a);
    }
}
