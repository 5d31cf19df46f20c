package unnamed;

// Stand-in for Kotlin's kotlin.comparisons.compareValues as ValueComparator calls it.
public final class Comparisons {
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
