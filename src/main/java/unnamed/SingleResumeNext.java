/*
 * Maybe operator that relays the source's success or error and, when the source completes empty,
 * subscribes to fallback and relays whatever that produces. ResumeNextObserver is the single
 * Disposable handed downstream. Its atomic reference holds the upstream subscription and later the
 * fallback's, so one dispose cancels whichever is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleResumeNext<T> extends MaybeWithUpstream<T, T> {
	public final Maybe fallback;
	
	public SingleResumeNext(Maybe source, Maybe fallback) {
		super(source);
		this.fallback = fallback;
	}
	
	@Override
	public final void subscribeActual(MaybeObserver<? super T> downstream) {
		var resumeObserver = new ResumeNextObserver<T>(downstream, fallback);
		upstream.subscribe(resumeObserver);
	}
	
	public static final class ResumeNextObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
		public final MaybeObserver<? super T> downstream;
		public final MaybeSource<? extends T> fallback;
		
		public ResumeNextObserver(MaybeObserver downstream, Maybe fallback) {
			this.downstream = downstream;
			this.fallback = fallback;
		}
		
		@Override
		public final void onSubscribe(Disposable d) {
			// Downstream is told of the subscription only when setOnce accepts d into this
			// reference.
			if (DisposableHelper.setOnce(this, d)) {
				downstream.onSubscribe(this);
			}
		}
		
		@Override
		public final void dispose() {
			DisposableHelper.dispose(this);
		}
		
		@Override
		public final void onComplete() {
			// Swapping the current disposable for null frees the reference for FallbackObserver to
			// fill through setOnce. If dispose has already run or wins the race, the check or the
			// compare-and-set fails and the fallback is never subscribed.
			Disposable disposable = get();
			if (disposable != DisposableHelper.DISPOSED && compareAndSet(disposable, null)) {
				FallbackObserver<T> fo = new FallbackObserver<>(this.downstream, this);
				fallback.subscribe(fo);
			}
		}
		
		@Override
		public final void onError(Throwable throwable) {
			downstream.onError(throwable);
		}
		
		@Override
		public final void onSuccess(T value) {
			downstream.onSuccess(value);
		}
		
		
		public static final class FallbackObserver<T> implements MaybeObserver<T> {
			public final MaybeObserver<? super T> downstream;
			public final ResumeNextObserver parent;
			
			public FallbackObserver(MaybeObserver downstream, ResumeNextObserver parent) {
				this.downstream = downstream;
				this.parent = parent;
			}
			
			@Override
			public final void onSubscribe(Disposable d) {
				// Stores the fallback's disposable in the parent that downstream holds, so
				// disposing the parent now stops the fallback.
				DisposableHelper.setOnce(parent, d);
			}
			
			@Override
			public final void onComplete() {
				// A fallback that also completes empty completes the downstream too.
				downstream.onComplete();
			}
			
			@Override
			public final void onError(Throwable throwable) {
				downstream.onError(throwable);
			}
			
			@Override
			public final void onSuccess(T value) {
				downstream.onSuccess(value);
			}
		}
	}
}
