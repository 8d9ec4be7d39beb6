/*
 * Immutable value holding app, OS and device data, with value equality against any SessionData by
 * comparing the three parts.
 */
package unnamed;

public final class StaticSessionData extends SessionData {
    public final StaticAppData appData;
    public final StaticOsData osData;
    public final StaticDeviceData deviceData;

    public StaticSessionData(StaticAppData appData, StaticOsData osData, StaticDeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final SessionData.AppData appData() {
        return this.appData;
    }

    @Override
    public final SessionData.DeviceData deviceData() {
        return this.deviceData;
    }

    @Override
    public final SessionData.OsData osData() {
        return this.osData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality goes through the SessionData accessors, so another SessionData implementation
        // with equal parts counts as equal.
        if (!(obj instanceof SessionData)) {
            return false;
        }
        SessionData other = (SessionData) obj;
        return this.appData.equals(other.appData()) && this.osData.equals(other.osData()) && this.deviceData.equals(other.deviceData());
    }

    @Override
    public final int hashCode() {
        // Each part's hash is folded in with xor and a multiply by 1000003, as ((app ^ 1000003) *
        // 1000003 ^ os) * 1000003 ^ device, over the same three fields equals compares.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
