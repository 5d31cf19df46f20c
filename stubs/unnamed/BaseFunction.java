package unnamed;

// Stand-in for Kotlin's Function<R> base interface, which the function-of-N-arguments interfaces extend.
public interface BaseFunction<R> extends kotlin.Function<R> {
}
