package unnamed;

// Stand-in for Kotlin's Function1 under its R8 name: invoke of one argument.
public interface cc0 {
    Object invoke(Object p1);
}
