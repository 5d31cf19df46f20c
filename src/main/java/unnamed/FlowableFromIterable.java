/*
 * Turns an iterable source into a backpressured stream. subscribeActual obtains an iterator, and
 * subscribeIterator probes it once with hasNext. An error or an empty iterator ends the stream at
 * once; otherwise the downstream gets a subscription that pulls items only as they are requested.
 * That subscription object holds the outstanding request count itself. Its two subclasses differ
 * only in delivering through onNext or through tryOnNext. In fused mode the downstream pulls
 * through poll and isEmpty instead, and the started flag lets poll reuse the initial hasNext
 * check.
 */
package unnamed;

import java.util.Iterator;

/**
 * Emits the contents of an iterable source.
 * @param <T> the value type
 */
public final class FlowableFromIterable<T> extends Flowable<T> {

    /**
     * iterator() is called afresh for every subscription, so each subscriber walks its own
     * iterator.
     */
    public final IterableSupport.IterableSource iterable;

    public FlowableFromIterable(IterableSupport.IterableSource iterable) {
        this.iterable = iterable;
    }

    /**
     * The subscriber always receives onSubscribe before any onError or onComplete.
     */
    public static <T> void subscribeIterator(final StreamObserver downstream, final Iterator<? extends T> it) {
        EmptySubscription es = EmptySubscription.INSTANCE;
        boolean b;

        // hasNext is probed before onSubscribe, so an empty or failing iterator ends the stream
        // without building a subscription. throwIfFatal runs first, so anything it rethrows skips
        // onError.
        try {
            b = it.hasNext();
        } catch (Throwable ex) {
            ErrorHandler.throwIfFatal(ex);
            downstream.onSubscribe(es);
            downstream.onError(ex);
            return;
        }

        if (!b) {
            downstream.onSubscribe(es);
            downstream.onComplete();
            return;
        }

        // Conditional subscribers get the variant that counts only accepted items against their
        // requests.
        if (downstream instanceof ConditionalSubscriber) {
            downstream.onSubscribe(new ConditionalIteratorSubscription<T>((ConditionalSubscriber<? super T>)downstream, it));
        }
        else {
            downstream.onSubscribe(new IteratorSubscription<T>(downstream, it));
        }
    }

    @Override
    public final void subscribeActual(final StreamObserver downstream) {
        Iterator it;

        // A throwing iterator() is reported like a throwing hasNext: an empty subscription first,
        // then onError.
        try {
            it = iterable.iterator();
        } catch (Throwable ex) {
            ErrorHandler.throwIfFatal(ex);
            downstream.onSubscribe(EmptySubscription.INSTANCE);
            downstream.onError(ex);
            return;
        }
        subscribeIterator(downstream, it);
    }

    /**
     * Holds the iterator and cancellation flag shared by both delivery variants. The object itself
     * is the request counter that the drain loops read with get() and change with addAndGet().
     */
    public abstract static class BaseIteratorSubscription<T> extends BasicIntQueueSubscription<T> {
        public Iterator<? extends T> iterator;
        /**
         * Set by the first poll, so that call skips hasNext, which subscribeIterator already found
         * true; later polls check hasNext before calling next.
         */
        public boolean started;

        /**
         * Volatile because cancel can be called while a drain loop is running, and the loop
         * rereads the flag between steps.
         */
        public volatile boolean cancelled;

        public BaseIteratorSubscription(Iterator<? extends T> iterator) {
            this.iterator = iterator;
        }

        @Override
        public final void cancel() {
            // Only sets the flag; a running drain stops at its next check of cancelled.
            cancelled = true;
        }

        @Override
        public final void clear() {
            // Dropping the iterator makes isEmpty report true and poll return null from then on.
            iterator = null;
        }

        @Override
        public final void request(long requested) {
            // Requests.validate filters out invalid amounts. A drain starts only when addRequest
            // returns 0, so a request made while a loop runs stays in the counter for that loop to
            // pick up at its next get(). Long.MAX_VALUE selects the unbounded drain, which never
            // reads the counter again.
            if (Requests.validate(requested)) {
                if (BackpressureHelper.addRequest(this, requested) == 0L) {
                    if (requested == Long.MAX_VALUE) {
                        drain();
                    } else {
                        drainRequested(requested);
                    }
                }
            }
        }

        @Override
        public final int requestFusion(int mode) {
            // Returns 1 only when the requested mode includes it; otherwise 0.
            return mode & 1;
        }

        @Override
        public final boolean isEmpty() {
            Iterator<? extends T> it = iterator;
            if (it != null) {
                if (!it.hasNext()) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final T poll() {
            Iterator<? extends T> it = iterator;
            if (it != null) {
                if (!started) {
                    started = true;
                } else {
                    if (!it.hasNext()) {
                        return null;
                    }
                }

                T t = iterator.next();

                // A null element is rejected here instead of being handed to the fused consumer.
                ObjectHelper.requireNonNull(t, "Iterator.next() returned a null value");

                return t;
            }
            return null;
        }

        /**
         * Emits all remaining items without counting requests.
         */
        public abstract void drain();
        
        /**
         * Emits items up to the requested amount.
         */
        public abstract void drainRequested(long n);
    }

    public static final class IteratorSubscription<T> extends BaseIteratorSubscription<T> {

        public final StreamObserver downstream;

        public IteratorSubscription(StreamObserver downstream, Iterator<? extends T> iterator) {
            super(iterator);
            this.downstream = downstream;
        }

        /**
         * Unbounded mode. next is called before hasNext because the previous check, either
         * subscribeIterator's probe or the loop's last hasNext, already returned true. cancelled
         * is checked after each call into the iterator or the downstream.
         */
        @Override
        public final void drain() {
            Iterator<? extends T> iterator = this.iterator;
            StreamObserver downstream = this.downstream;

            for (;;) {

                if (cancelled) {
                    return;
                }

                T t;

                try {
                    t = iterator.next();
                } catch (Throwable ex) {
                    ErrorHandler.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                if (cancelled) {
                    return;
                }

                // A null element ends the stream with a NullPointerException instead of being
                // emitted.
                if (t == null) {
                    downstream.onError(new NullPointerException("Iterator.next() returned a null value"));
                    return;
                }

                downstream.onNext(t);

                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = iterator.hasNext();
                } catch (Throwable ex) {
                    ErrorHandler.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                if (!b) {
                    if (!cancelled) {
                        downstream.onComplete();
                    }
                    return;
                }
            }
        }

        /**
         * Counts emissions in e against the granted amount n and rereads the counter when they
         * meet. Example: request(3) emits three items, get() still returns 3, addAndGet(-3) gives
         * 0, and the loop exits. If request(2) arrived meanwhile, get() returns 5, so n becomes 5
         * and two more items are sent before the subtraction reaches 0.
         */
        @Override
        public final void drainRequested(long n) {
            Iterator<? extends T> iterator = this.iterator;
            StreamObserver downstream = this.downstream;

            long e = 0L;

            for (;;) {

                do {
                    if (cancelled) {
                        return;
                    }

                    T t;

                    try {
                        t = iterator.next();
                    } catch (Throwable ex) {
                        ErrorHandler.throwIfFatal(ex);
                        downstream.onError(ex);
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (t == null) {
                        downstream.onError(new NullPointerException("Iterator.next() returned a null value"));
                        return;
                    }

                    downstream.onNext(t);

                    if (cancelled) {
                        return;
                    }

                    boolean b;

                    try {
                        b = iterator.hasNext();
                    } catch (Throwable ex) {
                        ErrorHandler.throwIfFatal(ex);
                        downstream.onError(ex);
                        return;
                    }

                    if (!b) {
                        if (!cancelled) {
                            downstream.onComplete();
                        }
                        return;
                    }

                    e++;

                } while (e != n);

                n = get();
                if (e == n) {
                    // Subtracting only what was emitted keeps any request that arrives between
                    // get() and addAndGet. Example: get() is 3, then request(2) arrives, so
                    // addAndGet(-3) gives 2, e resets to 0 and two more items go out.
                    n = addAndGet(-e);
                    if (n == 0L) {
                        break;
                    }
                    e = 0L;
                }
            }
        }
    }

    public static final class ConditionalIteratorSubscription<T> extends BaseIteratorSubscription<T> {

        public final ConditionalSubscriber<? super T> downstream;

        public ConditionalIteratorSubscription(ConditionalSubscriber<? super T> downstream, Iterator<? extends T> iterator) {
            super(iterator);
            this.downstream = downstream;
        }

        /**
         * Same unbounded loop as IteratorSubscription.drain, but delivery goes through tryOnNext.
         */
        @Override
        public final void drain() {
            Iterator<? extends T> iterator = this.iterator;
            ConditionalSubscriber<? super T> downstream = this.downstream;

            for (;;) {

                if (cancelled) {
                    return;
                }

                T t;

                try {
                    t = iterator.next();
                } catch (Throwable ex) {
                    ErrorHandler.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                if (cancelled) {
                    return;
                }

                if (t == null) {
                    downstream.onError(new NullPointerException("Iterator.next() returned a null value"));
                    return;
                }

                // The accept result of tryOnNext is ignored here because no requests are being
                // counted.
                downstream.tryOnNext(t);

                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = iterator.hasNext();
                } catch (Throwable ex) {
                    ErrorHandler.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                if (!b) {
                    if (!cancelled) {
                        downstream.onComplete();
                    }
                    return;
                }
            }
        }

        @Override
        public final void drainRequested(long n) {
            Iterator<? extends T> iterator = this.iterator;
            ConditionalSubscriber<? super T> downstream = this.downstream;

            long e = 0L;

            for (;;) {

                do {
                    if (cancelled) {
                        return;
                    }

                    T t;

                    try {
                        t = iterator.next();
                    } catch (Throwable ex) {
                        ErrorHandler.throwIfFatal(ex);
                        downstream.onError(ex);
                        return;
                    }

                    if (cancelled) {
                        return;
                    }

                    if (t == null) {
                        downstream.onError(new NullPointerException("Iterator.next() returned a null value"));
                        return;
                    }

                    // Only items that tryOnNext accepted raise e, so rejected items do not use up
                    // the request. With n = 2 and the first item rejected, three items are sent
                    // before the counter is reread.
                    boolean b = downstream.tryOnNext(t);

                    if (cancelled) {
                        return;
                    }

                    boolean b2;

                    try {
                        b2 = iterator.hasNext();
                    } catch (Throwable ex) {
                        ErrorHandler.throwIfFatal(ex);
                        downstream.onError(ex);
                        return;
                    }

                    if (!b2) {
                        if (!cancelled) {
                            downstream.onComplete();
                        }
                        return;
                    }

                    if (b) {
                        e++;
                    }

                } while (e != n);

                n = get();
                if (e == n) {
                    n = addAndGet(-e);
                    if (n == 0L) {
                        break;
                    }
                    e = 0L;
                }
            }
        }
    }
}
