package unnamed;

import java.util.concurrent.Executor;

/**
 * Plain holder; fields are never reassigned and no argument is null-checked.
 */
public final class ServiceDependencies {

  public final Executor executor;
  public final Storage storage;
  public final Notifier clock;
  public final Tasks logger;

  public ServiceDependencies(Executor executor,
      Storage storage,
      Notifier clock, Tasks logger) {
    this.executor = executor;
    this.storage = storage;
    this.clock = clock;
    this.logger = logger;
  }
}
