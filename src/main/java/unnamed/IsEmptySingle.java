/*
 * Turns a maybe-style source into a single Boolean result. The inner observer reports false when a
 * value arrives and true when the source completes empty, and passes errors through unchanged.
 * Each terminal event marks upstream as disposed before it signals downstream. toObservable builds
 * a MaybeIsEmpty over the same source.
 */
package unnamed;

public final class IsEmptySingle<T> extends Single<Boolean> implements FuseToMaybe<Boolean> {
   public final MaybeSource source;

   public IsEmptySingle(MaybeSource source) {
      this.source = source;
   }

   @Override
   public final MaybeIsEmpty toObservable() {
      return new MaybeIsEmpty<>(this.source);
   }

   @Override
   public final void subscribeActual(SingleObserver<? super Boolean> observer) {
      this.source.subscribe(new IsEmptyObserver<>(observer));
   }

   public static final class IsEmptyObserver<T> implements MaybeObserver<T>, Disposable {
      public final SingleObserver<? super Boolean> downstream;
      public Disposable upstream;

      public IsEmptyObserver(SingleObserver<? super Boolean> downstream) {
         this.downstream = downstream;
      }

      @Override
      public final void onSubscribe(Disposable upstream) {
         // validate rejects a second subscription, so upstream is set only once. Downstream
         // receives this observer as the handle it can dispose.
         if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public final void dispose() {
         this.upstream.dispose();
         this.upstream = DisposableHelper.DISPOSED;
      }

      @Override
      public final void onSuccess(T value) {
         // Only whether a value arrived matters; the value itself is ignored.
         this.upstream = DisposableHelper.DISPOSED;
         this.downstream.onSuccess(false);
      }

      @Override
      public final void onError(Throwable e) {
         this.upstream = DisposableHelper.DISPOSED;
         this.downstream.onError(e);
      }

      @Override
      public final void onComplete() {
         this.upstream = DisposableHelper.DISPOSED;
         this.downstream.onSuccess(true);
      }
   }
}
