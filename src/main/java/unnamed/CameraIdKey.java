/*
 * Immutable key that pairs a camera id string with a fw8 config id and exposes them through the
 * gc2.b accessors b() and a(). Both values are required: the constructor passes a message to hsb.a
 * when either one is null. equals accepts any gc2.b and compares through its accessors, so it can
 * match other implementations that hold the same two values. hashCode mixes both values with the
 * multiplier 1000003.
 */
package unnamed;

public final class CameraIdKey extends gc2.b {
    public final String cameraIdString;
    public final fw8 cameraConfigId;

    public CameraIdKey(String cameraIdString, fw8 cameraConfigId) {
        if (cameraIdString == null) {
            hsb.a("Null cameraIdString");
            throw null;
        }
        this.cameraIdString = cameraIdString;
        if (cameraConfigId == null) {
            hsb.a("Null cameraConfigId");
            throw null;
        }
        this.cameraConfigId = cameraConfigId;
    }

    @Override
    public final fw8 a() {
        return this.cameraConfigId;
    }

    @Override
    public final String b() {
        return this.cameraIdString;
    }

    @Override
    public final String toString() {
        return "CameraId{cameraIdString=" + this.cameraIdString + ", cameraConfigId=" + this.cameraConfigId + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof gc2.b)) {
            return false;
        }
        gc2.b that = (gc2.b) o;
        if (!this.cameraIdString.equals(that.b()) || !this.cameraConfigId.equals(that.a())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((this.cameraIdString.hashCode() ^ 1000003) * 1000003) ^ this.cameraConfigId.hashCode();
    }
}
