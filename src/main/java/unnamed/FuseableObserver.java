/*
 * Abstract base for an RxJava observer that passes terminal events downstream and hands itself
 * downstream as the Disposable and queue. onSubscribe has to run first. It stores the upstream
 * and, when that upstream is a QueueDisposable, keeps it as queue, which isEmpty and clear then
 * delegate to.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.plugins.RxJavaPlugins;

// Base observer that forwards events downstream and exposes the upstream queue when it supports fusion.
public abstract class FuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {

    public final Observer<? super R> downstream;

    public Disposable upstream;

    /**
     * Set by the first terminal event: later errors go to RxJavaPlugins and later completions are
     * dropped, so downstream sees at most one.
     */
    public boolean done;
    /**
     * Stays null unless the upstream is a QueueDisposable, so isEmpty and clear rely on that kind
     * of upstream.
     */
    public QueueDisposable<T> queue;

    public FuseableObserver(Observer<? super R> actual) {
        this.downstream = actual;
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate turns down a second subscription and disposes the new Disposable, so upstream
        // is set once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof QueueDisposable) {
                this.queue = (QueueDisposable) disposable;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean offer(R r) {
        // Items are never pushed into this queue from outside, so offer always throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }
}
