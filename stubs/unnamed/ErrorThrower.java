package unnamed;

// Stand-in for the R8 outlines that throw with a message (and a value), as the copies call them.
public final class ErrorThrower {
    public static void throwWithValue(int value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwWithMessage(String message) {
        throw new UnsupportedOperationException(message);
    }
}
