/*
 * One shared dispatcher that hands every block to the common scheduler with its second flag set to
 * true. dispatchYield differs from dispatch only in the third flag. limitedParallelism validates
 * the count before choosing a dispatcher.
 */
package unnamed;

public final class IoDispatcher extends TaskDispatcher {
   public static final IoDispatcher INSTANCE = new IoDispatcher();

   @Override
   public final TaskDispatcher limitedParallelism(int parallelism, String name) {
      ParallelismChecks.check(parallelism);
      // A limit at or above the scheduler's maximum pool size caps nothing, so this dispatcher is
      // returned, wrapped only when a name must be carried. Smaller limits go to the parent
      // implementation.
      return (TaskDispatcher)(parallelism >= SchedulerLimits.MAX_POOL_SIZE ? (name != null ? (TaskDispatcher)(new NamedDispatcher((TaskDispatcher)this, name)) : (TaskDispatcher)this) : super.limitedParallelism(parallelism, name));
   }

   @Override
   public final void dispatch(TaskContext context, Runnable block) {
      SharedScheduler.INSTANCE.scheduler.dispatch(block, true, false);
   }

   @Override
   public final void dispatchYield(TaskContext context, Runnable block) {
      SharedScheduler.INSTANCE.scheduler.dispatch(block, true, true);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }
}
