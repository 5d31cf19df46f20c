package unnamed;

// Stand-in for the R8 outline that throws IllegalStateException with a message and a value, as the copies call it.
public final class ErrorThrower {
    public static void throwWithValue(int value, String message) {
        throw new IllegalStateException(message + value);
    }
}
