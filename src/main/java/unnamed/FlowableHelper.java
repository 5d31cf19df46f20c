/*
 * Short-cuts a flat-map when its source can produce its one value synchronously through Callable,
 * so no full flat-map machinery is needed. The value is fetched, mapped to a publisher, and that
 * publisher's own Callable value is delivered through SingleValueSubscription when it has one;
 * otherwise the subscriber is attached to the publisher. FlatMapFlowable performs the same second
 * half for a value that is already known when it is subscribed.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FlowableHelper {
    /**
     * Returns false only when source is not a Callable, leaving the subscriber untouched for the
     * caller. Every true path has already signalled or subscribed s.
     */
    public static <T, R> boolean tryScalarFlatMap(StreamPublisher<T> source, StreamObserver s, MapperFunction<? super T, ? extends StreamPublisher<? extends R>> mapper) {
        NoOpSubscription empty = NoOpSubscription.INSTANCE;
        Object item;

        if (source instanceof Callable) {
            try {
                item = ((Callable) source).call();
            } catch (Throwable ex) {
                // FatalErrors.throwIfFatal sees the throwable first; if it returns, the error goes
                // to the subscriber.
                FatalErrors.throwIfFatal(ex);
                // onSubscribe is always called before onError or onComplete, so the subscriber
                // receives a subscription before any terminal signal.
                s.onSubscribe(empty);
                s.onError(ex);
                return true;
            }

            // A null scalar means an empty source, so the subscriber completes without receiving
            // any item.
            if (item == null) {
                s.onSubscribe(empty);
                s.onComplete();
                return true;
            }

            StreamPublisher<? extends R> p;

            try {
                p = mapper.apply((T) item);
                NullChecks.requireNonNull(p, "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                s.onSubscribe(empty);
                s.onError(ex);
                return true;
            }

            if (p instanceof Callable) {
                Object call;

                try {
                    call = ((Callable) p).call();
                } catch (Throwable ex) {
                    FatalErrors.throwIfFatal(ex);
                    s.onSubscribe(empty);
                    s.onError(ex);
                    return true;
                }

                if (call == null) {
                    s.onSubscribe(empty);
                    s.onComplete();
                    return true;
                }
                // A non-null inner value is emitted through SingleValueSubscription, which is
                // handed the subscriber and the value, rather than by subscribing to p.
                s.onSubscribe(new SingleValueSubscription(s, call));
            } else {
                // Non-scalar inner publishers get the subscriber directly.
                p.subscribe(s);
            }
            return true;
        }
        return false;
    }

    public static final class FlatMapFlowable<T, R> extends BaseFlow<R> {
        public final T value;
        public final MapperFunction<? super T, ? extends StreamPublisher<? extends R>> mapper;

        public FlatMapFlowable(T value, MapperFunction<? super T, ? extends StreamPublisher<? extends R>> mapper) {
            this.value = value;
            this.mapper = mapper;
        }

        @Override
        public final void subscribeActual(StreamObserver s) {
            NoOpSubscription empty = NoOpSubscription.INSTANCE;
            StreamPublisher<? extends R> p;

            try {
                // The mapper runs on each subscription, not at construction.
                p = mapper.apply(value);
                NullChecks.requireNonNull(p, "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                s.onSubscribe(empty);
                s.onError(ex);
                return;
            }
            if (p instanceof Callable) {
                Object call;

                try {
                    call = ((Callable) p).call();
                } catch (Throwable ex) {
                    FatalErrors.throwIfFatal(ex);
                    s.onSubscribe(empty);
                    s.onError(ex);
                    return;
                }
                if (call == null) {
                    s.onSubscribe(empty);
                    s.onComplete();
                    return;
                }
                s.onSubscribe(new SingleValueSubscription(s, call));
            } else {
                p.subscribe(s);
            }
        }
    }
}
