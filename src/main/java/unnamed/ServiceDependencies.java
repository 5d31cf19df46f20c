/*
 * Holder that groups an Executor, Storage, WorkScheduler and Tasks instance. All four are set once
 * in the constructor and read through public final fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

public final class ServiceDependencies {

  public final Executor executor;
  public final Storage storage;
  public final WorkScheduler clock;
  public final Tasks logger;

  public ServiceDependencies(Executor executor,
      Storage storage,
      WorkScheduler clock, Tasks logger) {
    this.executor = executor;
    this.storage = storage;
    this.clock = clock;
    this.logger = logger;
  }
}
