/*
 * No Future methods are implemented, unlike Guava's class, which forwards them all to delegate.
 */
package unnamed;

// Stand-in for Guava's ForwardingFuture as ForwardingListenableFuture extends it (delegate typed Object here).
public abstract class ForwardingFuture<V> {
    public abstract Object delegate();
}
