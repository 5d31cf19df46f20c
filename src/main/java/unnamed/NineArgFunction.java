/*
 * Kotlin Function type for a callable that takes nine typed arguments and returns R through
 * invoke.
 */
package unnamed;

import kotlin.Function;

public interface NineArgFunction<P1 extends Object, P2 extends Object, P3 extends Object, P4 extends Object, P5 extends Object, P6 extends Object, P7 extends Object, P8 extends Object, P9 extends Object, R extends Object> extends Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9);
}
