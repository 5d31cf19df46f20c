package unnamed;

import kotlin.Function;

/**
 * A function taking three arguments and returning a result.
 */
public interface TriFunction<P1, P2, P3, R> extends Function<R> {
    /**
     * Arguments arrive in the order of the type parameters P1, P2 and P3.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
