/*
 * Immutable value holding one logged event's times, code, compliance, network and experiment data,
 * exposed through the AbstractLogEvent getters. equals accepts any AbstractLogEvent and compares
 * it through its getters. hashCode mixes the same nine fields, so equal events hash alike. The
 * nested builder only declares nullable fields.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends AbstractLogEvent {

    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * The array is stored as passed and returned as the same reference by getSourceExtension, so a
     * caller changing it changes this event's equals, hashCode and toString.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ByteHolder experimentIds;

    /**
     * No argument is checked; object fields may be null, and equals, hashCode and toString each
     * treat null as a value of its own.
     */
    public LogEvent(
            long eventTimeMs,
            Integer eventCode,
            ComplianceData complianceData,
            long eventUptimeMs,
            byte[] sourceExtension,
            String sourceExtensionJsonProto3,
            long timezoneOffsetSeconds,
            NetworkConnectionInfo networkConnectionInfo,
            ByteHolder experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public final Integer getEventCode() {
        return eventCode;
    }

    @Override
    public final ComplianceData getComplianceData() {
        return complianceData;
    }

    @Override
    public final long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    public final byte[] getSourceExtension() {
        return sourceExtension;
    }

    @Override
    public final String getSourceExtensionJsonProto3() {
        return sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return networkConnectionInfo;
    }

    @Override
    public final ByteHolder getExperimentIds() {
        return experimentIds;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the byte contents instead of the array's identity hash; a null
        // array prints as "null".
        return "LogEvent{"
                + "eventTimeMs=" + eventTimeMs
                + ", eventCode=" + eventCode
                + ", complianceData=" + complianceData
                + ", eventUptimeMs=" + eventUptimeMs
                + ", sourceExtension=" + Arrays.toString(sourceExtension)
                + ", sourceExtensionJsonProto3=" + sourceExtensionJsonProto3
                + ", timezoneOffsetSeconds=" + timezoneOffsetSeconds
                + ", networkConnectionInfo=" + networkConnectionInfo
                + ", experimentIds=" + experimentIds
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A different AbstractLogEvent implementation with equal field values counts as equal,
        // since it is compared only through its getters.
        if (o instanceof AbstractLogEvent) {
            AbstractLogEvent that = (AbstractLogEvent) o;
            return this.eventTimeMs == that.getEventTimeMs()
                    && (this.eventCode == null ? that.getEventCode() == null : this.eventCode.equals(that.getEventCode()))
                    && (this.complianceData == null ? that.getComplianceData() == null : this.complianceData.equals(that.getComplianceData()))
                    && this.eventUptimeMs == that.getEventUptimeMs()
                    && Arrays.equals(this.sourceExtension, (o instanceof LogEvent ? ((LogEvent) o).sourceExtension : that.getSourceExtension()))
                    && (this.sourceExtensionJsonProto3 == null ? that.getSourceExtensionJsonProto3() == null : this.sourceExtensionJsonProto3.equals(that.getSourceExtensionJsonProto3()))
                    && this.timezoneOffsetSeconds == that.getTimezoneOffsetSeconds()
                    && (this.networkConnectionInfo == null ? that.getNetworkConnectionInfo() == null : this.networkConnectionInfo.equals(that.getNetworkConnectionInfo()))
                    && (this.experimentIds == null ? that.getExperimentIds() == null : this.experimentIds.equals(that.getExperimentIds()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs in that
        // field's hash; int overflow wraps silently.
        int h = 1;
        h *= 1000003;
        // A long is folded into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does; e.g. 2^32 + 5 gives 2^32 + 4, which casts to 4.
        h ^= (int) ((eventTimeMs >>> 32) ^ eventTimeMs);
        h *= 1000003;
        h ^= (eventCode == null) ? 0 : eventCode.hashCode();
        h *= 1000003;
        h ^= (complianceData == null) ? 0 : complianceData.hashCode();
        h *= 1000003;
        h ^= (int) ((eventUptimeMs >>> 32) ^ eventUptimeMs);
        h *= 1000003;
        // Hashes the array contents to match the Arrays.equals check in equals; a null array gives
        // 0.
        h ^= Arrays.hashCode(sourceExtension);
        h *= 1000003;
        h ^= (sourceExtensionJsonProto3 == null) ? 0 : sourceExtensionJsonProto3.hashCode();
        h *= 1000003;
        h ^= (int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds);
        h *= 1000003;
        h ^= (networkConnectionInfo == null) ? 0 : networkConnectionInfo.hashCode();
        h *= 1000003;
        h ^= (experimentIds == null) ? 0 : experimentIds.hashCode();
        return h;
    }

    /**
     * Declares public fields only, no methods; the boxed Long fields let an unset value stay null,
     * unlike the primitive long fields of LogEvent.
     */
    public static final class LogEventBuilder extends AbstractLogEvent.Builder {

        public Long eventTimeMs;
        public Integer eventCode;
        public ComplianceDataImpl complianceData;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfoImpl networkConnectionInfo;
        public ExperimentIdsImpl experimentIds;

    }
}
