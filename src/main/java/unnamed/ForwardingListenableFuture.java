/*
 * Forwarding future whose FutureWrapper subclass holds a ListenableFuture and returns it from
 * delegate(). addListener passes the listener and executor straight to that wrapped future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public abstract class ForwardingListenableFuture<V extends Object> extends ForwardingFuture<V> implements ListenableFuture<V> {
    /**
     * Wraps a ListenableFuture; delegate() returns that wrapped future.
     */
    public abstract static class FutureWrapper<V extends Object> extends ForwardingListenableFuture<V> {
        public final ListenableFuture future;

        public FutureWrapper(ListenableFuture future) {
            this.future = future;
        }

        @Override
        public final Object delegate() {
            return future;
        }
    }

    /**
     * addListener casts this to FutureWrapper, so only FutureWrapper instances can register
     * listeners; any other subclass gets a ClassCastException.
     */
    @Override
    public final void addListener(Runnable listener, Executor executor) {
        ((FutureWrapper) this).future.addListener(listener, executor);
    }
}
