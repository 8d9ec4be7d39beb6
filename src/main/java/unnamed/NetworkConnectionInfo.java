/*
 * Value pair of a network type and a mobile subtype, either of which may be null. equals reads the
 * other side through the NetworkConnectionInfoBase getters, so any implementation with matching
 * values compares equal. hashCode and toString use the same two fields.
 */
package unnamed;

public final class NetworkConnectionInfo extends NetworkConnectionInfoBase {
    public final NetworkConnectionInfoBase.NetworkType networkType;
    public final NetworkConnectionInfoBase.MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkConnectionInfoBase.NetworkType networkType, NetworkConnectionInfoBase.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final NetworkConnectionInfoBase.MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    public final NetworkConnectionInfoBase.NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NetworkConnectionInfoBase) {
            NetworkConnectionInfoBase other = (NetworkConnectionInfoBase) obj;
            NetworkConnectionInfoBase.NetworkType networkType = this.networkType;
            // A null field matches only a null from the other side; otherwise the field's own
            // equals decides.
            if (networkType != null ? networkType.equals(other.getNetworkType()) : other.getNetworkType() == null) {
                NetworkConnectionInfoBase.MobileSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype != null ? mobileSubtype.equals(other.getMobileSubtype()) : other.getMobileSubtype() == null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkConnectionInfoBase.NetworkType networkType = this.networkType;
        int hashCode = networkType == null ? 0 : networkType.hashCode();
        // The multiply by 1000003 wraps in int arithmetic: with both fields null the result is (0
        // ^ 1000003) * 1000003, which wraps to -721379959.
        int i = (hashCode ^ 1000003) * 1000003;
        NetworkConnectionInfoBase.MobileSubtype mobileSubtype = this.mobileSubtype;
        return i ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
