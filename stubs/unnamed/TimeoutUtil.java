// Stand-in for OkHttp's internal timeout check (okhttp3.internal.Util.checkDuration): a timeout in ms as int.
package unnamed;

public final class TimeoutUtil {
    public static int checkTimeout(long millis) {
        if (millis < 0L) throw new IllegalStateException("timeout < 0");
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large.");
        return (int) millis;
    }
}
