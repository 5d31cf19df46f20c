package unnamed;

// Stand-in for Kotlin's Intrinsics.areEqual as ThreadUnparker calls it.
public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
