/*
 * Deferred task that reports an unavailable status to the owning listener with the flag true. The
 * status description is the builder's text, read when the task runs, not when it is created.
 */
package unnamed;

public final class StatusReportRunnable implements Runnable {
   public final StatusListener owner;
   public final StringBuilder logMessage;

   public StatusReportRunnable(StatusListener owner, StringBuilder logMessage) {
      this.owner = owner;
      this.logMessage = logMessage;
   }

   @Override
   public final void run() {
      Status status = Status.UNAVAILABLE.withDescription(logMessage.toString());
      this.owner.onStatus(status, true);
   }
}
