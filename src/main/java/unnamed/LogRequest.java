/*
 * Value holder for a log batch: wall-clock and uptime request times, client info, a numeric and a
 * named log source, the event list, and a quality tier that the constructor always sets to
 * DEFAULT. equals, hashCode and toString cover all seven fields. equals accepts any
 * AbstractLogRequest and reads the other side through its getters, so instances of different
 * subclasses can compare equal.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.ArrayList;
import java.util.List;

public final class LogRequest extends AbstractLogRequest {
  public final long requestTimeMs;
  public final long requestUptimeMs;
  public final ClientInfoValue clientInfo;
  public final Integer logSource;
  public final String logSourceName;
  /**
   * Raw list that getLogEvents returns as List<LogEvent> with no copy, so its elements must be
   * LogEvent objects.
   */
  public final ArrayList logEvents;
  public final QosTier qosTier;

  public LogRequest(
      long requestTimeMs,
      long requestUptimeMs,
      ClientInfoValue clientInfo,
      Integer logSource,
      String logSourceName,
      ArrayList logEvents) {
    this.requestTimeMs = requestTimeMs;
    this.requestUptimeMs = requestUptimeMs;
    this.clientInfo = clientInfo;
    this.logSource = logSource;
    this.logSourceName = logSourceName;
    this.logEvents = logEvents;
    // qosTier is not a constructor argument, so every instance carries DEFAULT.
    qosTier = QosTier.DEFAULT;
  }

  @Override
  public final ClientInfo getClientInfo() {
    return clientInfo;
  }

  @Override
  @Encodable.Field(name = "logEvent")
  public final List<LogEvent> getLogEvents() {
    return logEvents;
  }

  @Override
  public final Integer getLogSource() {
    return logSource;
  }

  @Override
  public final String getLogSourceName() {
    return logSourceName;
  }

  @Override
  public final QosTier getQosTier() {
    return qosTier;
  }

  @Override
  public final boolean equals(Object o) {
    // The same instance is equal at once; otherwise every field must match.
    if (o != this) {
      if (o instanceof AbstractLogRequest) {
        AbstractLogRequest other = (AbstractLogRequest) o;
        if (requestTimeMs == other.getRequestTimeMs() && requestUptimeMs == other.getRequestUptimeMs()) {
          ClientInfoValue clientInfo = this.clientInfo;
          // Reference fields compare without risk from null: null equals only null, and otherwise
          // the field's equals() decides.
          if (clientInfo == null ? other.getClientInfo() == null : clientInfo.equals(other.getClientInfo())) {
            Integer logSource = this.logSource;
            if (logSource == null ? other.getLogSource() == null : logSource.equals(other.getLogSource())) {
              String logSourceName = this.logSourceName;
              if (logSourceName == null
                  ? other.getLogSourceName() == null
                  : logSourceName.equals(other.getLogSourceName())) {
                ArrayList logEvents = this.logEvents;
                if (logEvents == null ? other.getLogEvents() == null : logEvents.equals(other.getLogEvents())) {
                  QosTier qosTier = this.qosTier;
                  if (qosTier == null ? other.getQosTier() == null : qosTier.equals(other.getQosTier())) {
                    return true;
                  }
                }
              }
            }
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final long getRequestTimeMs() {
    return requestTimeMs;
  }

  @Override
  public final long getRequestUptimeMs() {
    return requestUptimeMs;
  }

  @Override
  public final int hashCode() {
    long requestTimeMs = this.requestTimeMs;
    long requestUptimeMs = this.requestUptimeMs;
    ClientInfoValue clientInfo = this.clientInfo;
    // 0xf4243 is 1000003, so the first step is the same as starting at 1, multiplying by 1000003
    // and XORing the first field. Each later field repeats multiply-then-XOR. Each long folds its
    // high half into its low half (1L<<32 gives 1), and null fields contribute 0.
    int h = ((((int) (requestTimeMs ^ requestTimeMs >>> 32) ^ 0xf4243) * 1000003
        ^ (int) (requestUptimeMs ^ requestUptimeMs >>> 32)) * 1000003
        ^ (clientInfo == null ? 0 : clientInfo.hashCode())) * 1000003;
    Integer logSource = this.logSource;
    int h1 = (h ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003;
    String logSourceName = this.logSourceName;
    int h2 = (h1 ^ (logSourceName == null ? 0 : logSourceName.hashCode())) * 1000003;
    ArrayList logEvents = this.logEvents;
    int h3 = (h2 ^ (logEvents == null ? 0 : logEvents.hashCode())) * 1000003;
    QosTier qosTier = this.qosTier;
    // Stays in step with equals because the same seven fields feed both.
    return h3 ^ (qosTier != null ? qosTier.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "LogRequest{requestTimeMs=" + requestTimeMs + ", requestUptimeMs=" + requestUptimeMs
        + ", clientInfo=" + clientInfo + ", logSource=" + logSource
        + ", logSourceName=" + logSourceName + ", logEvents=" + logEvents + ", qosTier=" + qosTier + "}";
  }
}
