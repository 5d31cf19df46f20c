package unnamed;

// Stand-in for Kotlin's Function2 as IntSumReducer implements it (invoke of two arguments).
public interface BinaryFunction {
    Object invoke(Object p1, Object p2);
}
