/*
 * Emits each element of a list to a subscriber synchronously, ending with onComplete, or with
 * onError if the iterator throws or yields null. subscribeActual gives the subscriber an empty
 * disposable when iterator creation fails or there is nothing to emit. Otherwise it gives an
 * IteratorEmitter, whose disposed flag is checked between emissions so the subscriber can stop
 * early. IteratorEmitter also offers a queue view (poll, isEmpty, clear) that pulls from the same
 * iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListObservable<T> extends Observable<T> {
    public final List source;

    public ListObservable(List list) {
        this.source = list;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        Iterator it;
        try {
            it = this.source.iterator();
        } catch (Throwable th) {
            ErrorHandler.checkFatal(th);
            // onSubscribe comes before onError so the subscriber receives a disposable before any
            // other signal.
            subscriber.onSubscribe(emptyDisposable);
            subscriber.onError(th);
            return;
        }
        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable th) {
            ErrorHandler.checkFatal(th);
            subscriber.onSubscribe(emptyDisposable);
            subscriber.onError(th);
            return;
        }
        // An empty list completes at once, without creating an emitter.
        if (!hasNext) {
            subscriber.onSubscribe(emptyDisposable);
            subscriber.onComplete();
            return;
        }
        IteratorEmitter iteratorEmitter = new IteratorEmitter<>(subscriber, it);
        subscriber.onSubscribe(iteratorEmitter);
        while (!iteratorEmitter.disposed) {
            Object next;
            try {
                next = iteratorEmitter.iterator.next();
                ObjectHelper.requireNonNull(next, "The iterator returned a null value");
            } catch (Throwable th) {
                ErrorHandler.checkFatal(th);
                iteratorEmitter.observer.onError(th);
                return;
            }
            iteratorEmitter.observer.onNext(next);
            // Disposal during onNext ends the loop before the iterator is asked for more.
            if (iteratorEmitter.disposed) {
                break;
            }
            boolean hasNext2;
            try {
                hasNext2 = iteratorEmitter.iterator.hasNext();
            } catch (Throwable th) {
                ErrorHandler.checkFatal(th);
                iteratorEmitter.observer.onError(th);
                return;
            }
            if (hasNext2) {
                continue;
            }
            // Completion is signalled only if the subscriber has not disposed in the meantime.
            if (!iteratorEmitter.disposed) {
                iteratorEmitter.observer.onComplete();
                return;
            }
            break;
        }
    }

    public static final class IteratorEmitter<T> extends BasicQueueDisposable<T> {
        public volatile boolean disposed;
        public boolean finished;
        public boolean started;
        public final Subscriber<? super T> observer;
        public final Iterator<? extends T> iterator;

        public IteratorEmitter(Subscriber<? super T> subscriber, Iterator<? extends T> iterator) {
            this.observer = subscriber;
            this.iterator = iterator;
        }

        @Override
        public final void clear() {
            // Marks the queue as drained, so poll returns null and isEmpty returns true without
            // reading the iterator further.
            this.finished = true;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
        }

        @Override
        public final boolean isEmpty() {
            return this.finished;
        }

        @Override
        public final T poll() {
            if (this.finished) {
                return null;
            }
            // The first poll skips hasNext because subscribeActual already found an element. Later
            // polls check hasNext and latch finished once the iterator runs out.
            if (this.started) {
                if (!this.iterator.hasNext()) {
                    this.finished = true;
                    return null;
                }
            } else {
                this.started = true;
            }
            T next = this.iterator.next();
            ObjectHelper.requireNonNull(next, "The iterator returned a null value");
            return next;
        }
    }
}
