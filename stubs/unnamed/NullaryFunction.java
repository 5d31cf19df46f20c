package unnamed;

// Stand-in for Kotlin's Function0 as the merged lambda classes implement and call it: invoke.
public interface NullaryFunction {
    Object invoke();
}
