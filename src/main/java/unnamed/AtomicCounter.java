/*
 * Counts calls to increment in an AtomicLong that callers read directly through count.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicCounter implements Counter {
  public final AtomicLong count = new AtomicLong();

  @Override
  public void increment() {
    count.getAndAdd(1);
  }
}
