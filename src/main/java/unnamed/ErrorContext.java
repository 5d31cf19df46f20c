/*
 * Coroutine context that pairs a delegate context with a Throwable. fold, get, minusKey and plus
 * all forward to the delegate, so lookups behave exactly as on the delegate.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ErrorContext implements CoroutineContext {
  public final CoroutineContext delegate;
  public final Throwable error;

  public ErrorContext(CoroutineContext delegate, Throwable error) {
    this.delegate = delegate;
    this.error = error;
  }

  @Override
  public final Object fold(Object obj, Function2 function2) {
    return this.delegate.fold(obj, function2);
  }

  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key key) {
    return this.delegate.get(key);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key key) {
    return this.delegate.minusKey(key);
  }

  /**
   * The result is built by the delegate, so it no longer holds this wrapper or its stored error.
   */
  @Override
  public final CoroutineContext plus(CoroutineContext coroutineContext) {
    return this.delegate.plus(coroutineContext);
  }
}
