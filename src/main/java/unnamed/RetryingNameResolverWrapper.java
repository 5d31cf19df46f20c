/*
 * Wraps a name resolver so that the listener passed to start is replaced by a
 * ResultListenerWrapper, which forwards results and errors to that listener. An error also queues
 * an IndexedRunnable on this wrapper's executor. Shutdown queues a SchedulerRunnable on the retry
 * scheduler's executor after the delegate has shut down. Each forwarded result has its attributes
 * tagged with resultListenerKey. A result that already carries the key goes to Checks.fail instead
 * of the listener, so one resolver cannot sit under two such wrappers.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class RetryingNameResolverWrapper extends DelegatingNameResolver {
   public static final AttributeMap.Key<RetryingNameResolverWrapper.ResolutionResultKey> resultListenerKey =
         new AttributeMap.Key<>("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");
   public final RetryScheduler retryScheduler;
   public final SerializingExecutor executor;

   public RetryingNameResolverWrapper(BaseNameResolver resolver, RetryScheduler retryScheduler,
         SerializingExecutor executor) {
      super(resolver);
      this.retryScheduler = retryScheduler;
      this.executor = executor;
   }

   @Override
   public final void shutdown() {
      super.shutdown();
      RetryScheduler scheduler = this.retryScheduler;
      SerializingExecutor schedulerExecutor = scheduler.executor;
      // The context check runs before anything is queued on the scheduler's executor.
      schedulerExecutor.assertInContext();
      schedulerExecutor.execute(new SchedulerRunnable(scheduler, 0));
   }

   @Override
   public final void start(BaseNameResolver.Listener listener) {
      super.start(new ResultListenerWrapper(listener));
   }

   /**
    * Instances serve only as marker values under resultListenerKey; onResult checks only whether
    * one is present.
    */
   public final class ResolutionResultKey {
   }

   public final class ResultListenerWrapper extends BaseNameResolver.Listener {
      public final BaseNameResolver.Listener delegate;

      public ResultListenerWrapper(BaseNameResolver.Listener delegate) {
         this.delegate = delegate;
      }

      @Override
      public final void onError(ErrorStatus status) {
         this.delegate.onError(status);
         // The listener gets the error first. The follow-up runnable then goes on this wrapper's
         // executor, not the scheduler's.
         RetryingNameResolverWrapper.this.executor.execute(new IndexedRunnable(this, 6));
      }

      @Override
      public final void onResult(BaseNameResolver.ResolutionResult resolutionResult) {
         AttributeMap attributes = resolutionResult.attributes;
         IdentityHashMap data = attributes.data;
         AttributeMap.Key<RetryingNameResolverWrapper.ResolutionResultKey> key = RetryingNameResolverWrapper.resultListenerKey;
         // The key marks results that already went through a wrapper.
         if (data.get(key) == null) {
            List list = Collections.EMPTY_LIST;
            AttributeMap empty = AttributeMap.EMPTY;
            List<AddressGroup> addresses = resolutionResult.addresses;
            BaseNameResolver.ServiceConfig config = resolutionResult.serviceConfig;
            RetryingNameResolverWrapper.ResolutionResultKey k = new RetryingNameResolverWrapper.ResolutionResultKey();
            // The new map gets the key before any copying. Because of the containsKey check, the
            // loop below cannot replace it with an existing entry.
            IdentityHashMap<AttributeMap.Key<?>, Object> identityHashMap = new IdentityHashMap<>(1);
            identityHashMap.put(key, k);

            // Copies the other attributes. For example, a result with attributes {A, B} is
            // forwarded with {key, A, B} and the same addresses and service config.
            for (Map.Entry entry : (java.util.Set<Map.Entry>) attributes.data.entrySet()) {
               if (!identityHashMap.containsKey(entry.getKey())) {
                  identityHashMap.put((AttributeMap.Key) entry.getKey(), entry.getValue());
               }
            }

            // The incoming result is not changed; a new ResolutionResult carries the tagged
            // attributes to the delegate.
            AttributeMap taggedAttributes = new AttributeMap(identityHashMap);
            BaseNameResolver.ResolutionResult taggedResult =
                  new BaseNameResolver.ResolutionResult(addresses, taggedAttributes, config);
            this.delegate.onResult(taggedResult);
            return;
         }
         Checks.fail("RetryingNameResolver can only be used once to wrap a NameResolver");
      }
   }

   public final class RetryRunnable implements Runnable {
      @Override
      public final void run() {
         RetryingNameResolverWrapper.this.refresh();
      }
   }
}
