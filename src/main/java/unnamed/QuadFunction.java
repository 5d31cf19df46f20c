package unnamed;

import kotlin.Function;

/** A function of four arguments. */
public interface QuadFunction<P1, P2, P3, P4, R> extends Function<R> {

  /** Apply the function to passed in args. */
  R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
