/*
 * Callback interface for a stream: subscription, each item, completion or error.
 */
package unnamed;

public interface StreamObserver<T> {
    void onNext(Object obj);

    void onSubscribe(DelayedTask2 delayedTask2);

    void onComplete();

    void onError(Throwable th);
}
