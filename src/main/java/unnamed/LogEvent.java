/*
 * Immutable record of one logged event: two times, a nullable code, compliance data, raw payload
 * bytes and a JSON string, a timezone offset, network info and experiment ids, all readable
 * through the StorageInfo getters. equals compares against any StorageInfo through those getters,
 * so a LogEvent can equal another StorageInfo type with the same values. hashCode folds the same
 * nine fields, so equal objects hash alike. The nested Builder holds nullable counterparts of the
 * fields.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends StorageInfo {
    public final long eventTimeMs;
    /**
     * May be null; equals and hashCode handle null explicitly.
     */
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * Stored and returned as the same array the caller supplied; equals and hashCode use its
     * contents, not its identity.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ExperimentIds experimentIds;

    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo, ExperimentIds experimentIds) {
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

    @Override // unnamed.StorageInfo
    public final ComplianceData getIdentity() {
        return this.complianceData;
    }

    @Override // unnamed.StorageInfo
    public final Integer getVersion() {
        return this.eventCode;
    }

    @Override // unnamed.StorageInfo
    public final long getStartTime() {
        return this.eventTimeMs;
    }

    @Override // unnamed.StorageInfo
    public final long getEndTime() {
        // Returns eventUptimeMs; equals pairs it with the other object's getEndTime.
        return this.eventUptimeMs;
    }

    @Override // unnamed.StorageInfo
    public final ExperimentIds getUsage() {
        return this.experimentIds;
    }

    public final boolean equals(Object obj) {
        Integer num;
        ComplianceData complianceData;
        String str;
        NetworkConnectionInfo networkConnectionInfo;
        ExperimentIds experimentIds;
        if (obj == this) {
            return true;
        }
        if (obj instanceof StorageInfo) {
            StorageInfo storageInfo = (StorageInfo) obj;
            // Longs compare with ==, and each nullable reference is only dereferenced when
            // non-null, so two nulls count as a match.
            if (this.eventTimeMs == storageInfo.getStartTime() && ((num = this.eventCode) == null ? storageInfo.getVersion() == null : num.equals(storageInfo.getVersion())) && ((complianceData = this.complianceData) == null ? storageInfo.getIdentity() == null : complianceData.equals(storageInfo.getIdentity())) && this.eventUptimeMs == storageInfo.getEndTime()) {
                // For another LogEvent the field is read directly; any other StorageInfo supplies
                // its bytes through getPayload.
                byte[] payload = obj instanceof LogEvent ? ((LogEvent) obj).sourceExtension : storageInfo.getPayload();
                // Arrays.equals compares element by element and treats two null arrays as equal.
                if (Arrays.equals(this.sourceExtension, payload) && ((str = this.sourceExtensionJsonProto3) == null ? storageInfo.getName() == null : str.equals(storageInfo.getName())) && this.timezoneOffsetSeconds == storageInfo.getTimestamp() && ((networkConnectionInfo = this.networkConnectionInfo) == null ? storageInfo.getStatus() == null : networkConnectionInfo.equals(storageInfo.getStatus())) && ((experimentIds = this.experimentIds) == null ? storageInfo.getUsage() == null : experimentIds.equals(storageInfo.getUsage()))) {
                    return true;
                }
            }
        }
        // Reached for null, for non-StorageInfo objects and for any field mismatch.
        return false;
    }

    @Override // unnamed.StorageInfo
    public final NetworkConnectionInfo getStatus() {
        return this.networkConnectionInfo;
    }

    @Override // unnamed.StorageInfo
    public final byte[] getPayload() {
        return this.sourceExtension;
    }

    @Override // unnamed.StorageInfo
    public final String getName() {
        return this.sourceExtensionJsonProto3;
    }

    public final int hashCode() {
        long eventTime = this.eventTimeMs;
        // Each long is folded to an int by xoring its halves, e.g. 0x0000000100000002 becomes 3.
        // Each step xors the next field's hash into the running value and multiplies by 1000003,
        // with 0 standing in for a null field.
        int result = (((((int) (eventTime ^ (eventTime >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;
        ComplianceData complianceData = this.complianceData;
        int withCompliance = (result ^ (complianceData == null ? 0 : complianceData.hashCode())) * 1000003;
        long uptime = this.eventUptimeMs;
        // Arrays.hashCode is content-based and gives 0 for a null array, which keeps it consistent
        // with Arrays.equals.
        int withExtension = (((withCompliance ^ ((int) (uptime ^ (uptime >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String str = this.sourceExtensionJsonProto3;
        int withJson = (withExtension ^ (str == null ? 0 : str.hashCode())) * 1000003;
        long offset = this.timezoneOffsetSeconds;
        int withOffset = (withJson ^ ((int) (offset ^ (offset >>> 32)))) * 1000003;
        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        int withNetwork = (withOffset ^ (networkConnectionInfo == null ? 0 : networkConnectionInfo.hashCode())) * 1000003;
        ExperimentIds experimentIds = this.experimentIds;
        // The last field is xored in without a final multiply.
        return withNetwork ^ (experimentIds != null ? experimentIds.hashCode() : 0);
    }

    @Override // unnamed.StorageInfo
    public final long getTimestamp() {
        return this.timezoneOffsetSeconds;
    }

    public final String toString() {
        // Arrays.toString prints the bytes as a list, or "null" when the array is null.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }

    /**
     * Boxed and reference fields start as null, so an unset value can be told apart from zero.
     */
    public static final class Builder extends StorageInfo.Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public ComplianceDataBuilder complianceData;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfoBuilder networkConnectionInfo;
        public ExperimentIdsBuilder experimentIds;
    }
}
