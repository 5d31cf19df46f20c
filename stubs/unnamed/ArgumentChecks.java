package unnamed;

// Stand-in for Kotlin's require() failure as NoProxySelector calls it: throws IllegalArgumentException.
public final class ArgumentChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
