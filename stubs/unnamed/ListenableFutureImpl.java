package unnamed;

// Stand-in for Guava's ListenableFuture as the wrapped future of ForwardingListenableFuture: addListener.
import java.util.concurrent.Executor;

public interface ListenableFutureImpl {
    void addListener(Runnable listener, Executor executor);
}
