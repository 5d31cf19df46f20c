/*
 * Wakes a parked thread when a coroutine finishes. When afterCompletion runs on a thread other
 * than cont, it unparks cont. When it runs on cont itself, it does nothing, because that thread is
 * already running.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparker<T> extends CoroutineBase<T> {
   public final Thread cont;

   public ThreadUnparker(CoroutineContext context, Thread thread, LoopDispatcher task) {
      super(context, true);
      this.cont = thread;
      this.completionSink = task;
   }

   public final LoopDispatcher completionSink;

   @Override
   public final void afterCompletion(Object state) {
      Thread currentThread = Thread.currentThread();
      Thread thread = this.cont;
      if (!Intrinsics.areEqual(currentThread, thread)) {
         LockSupport.unpark(thread);
      }

   }
}
