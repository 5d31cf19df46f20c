/*
 * Single operator that applies a mapper to the one value from an upstream source. Each subscriber
 * gets its own MapSingleObserver, which subscribes to the source, hands itself downstream as the
 * Disposable and maps each success. Errors and completion pass through unchanged. A throwing
 * mapper or a null mapped value becomes an onError instead.
 */
package unnamed;

public final class SingleMapOperator<T, R> extends UpstreamOperator<T, R> {
  public final Mapper<? super T, ? extends R> mapper;

  public SingleMapOperator(SingleSource source, Mapper mapper) {
    super(source);
    this.mapper = mapper;
  }

  @Override
  public final void subscribeActual(SingleObserver<? super R> downstream) {
    MapSingleObserver mapSingleObserver = new MapSingleObserver<>(downstream, mapper);
    source.subscribe(mapSingleObserver);
  }

  public static final class MapSingleObserver<T, R> implements SingleObserver<T>, Disposable {
    public final SingleObserver<? super R> downstream;
    public final Mapper<? super T, ? extends R> mapper;
    /**
     * Set by onSubscribe, and replaced by DISPOSED in dispose.
     */
    public Disposable upstream;

    public MapSingleObserver(SingleObserver<? super R> downstream, Mapper<? super T, ? extends R> mapper) {
      this.downstream = downstream;
      this.mapper = mapper;
    }

    @Override
    public final void dispose() {
      Disposable disposable = upstream;
      upstream = DisposableHelper.DISPOSED;
      disposable.dispose();
    }

    @Override
    public final void onComplete() {
      downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
      downstream.onError(error);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
      // Only when validate accepts the new disposable is it stored and this observer passed
      // downstream.
      if (DisposableHelper.validate(upstream, disposable)) {
        upstream = disposable;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public final void onSuccess(T value) {
      SingleObserver<? super R> singleObserver = downstream;
      Object apply;
      try {
        apply = mapper.apply(value);
        NullChecks.requireNonNull(apply, "The mapper returned a null item");
      } catch (Throwable e) {
        ErrorHandler.handle(e);
        singleObserver.onError(e);
        return;
      }
      // Called outside the try, so an exception thrown downstream is not caught and reported as a
      // mapping error.
      singleObserver.onSuccess((R) apply);
    }
  }
}
