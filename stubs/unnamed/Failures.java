package unnamed;

// Stand-in for the R8 outline that reports a failure (IllegalStateException) as MainLooperProvider calls it.
public final class Failures {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
