package unnamed;

// Stand-in for Kotlin's CallableReference (R8 name ui): NO_RECEIVER.
public final class ui {
    public static final Object NO_RECEIVER = new Object();
}
