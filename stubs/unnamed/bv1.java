package unnamed;

// Stand-in for Kotlin's Unit under its R8 name: the one value a is returned.
public final class bv1 {
    public static final bv1 a = new bv1();
}
