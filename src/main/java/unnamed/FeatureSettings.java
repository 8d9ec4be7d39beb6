/*
 * Immutable value holding four camera feature settings and exposing them through j5g.a's accessors
 * a to d, in the order mode, bit depth, stabilization, ultra HDR. equals accepts any j5g.a and
 * compares through those accessors, so instances of another subclass with the same four values are
 * equal to this one. hashCode mixes the same four values, keeping it consistent with equals.
 */
package unnamed;

public final class FeatureSettings extends j5g.a {

    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean ultraHdrOn;

    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn,
            boolean ultraHdrOn) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
    }

    @Override
    public final int a() {
        return cameraMode;
    }

    @Override
    public final int b() {
        return requiredMaxBitDepth;
    }

    @Override
    public final boolean c() {
        return previewStabilizationOn;
    }

    @Override
    public final boolean d() {
        return ultraHdrOn;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof j5g.a) {
            j5g.a that = (j5g.a) o;
            // Compares field by field against the other object's accessors rather than its fields,
            // which is what lets other j5g.a implementations match.
            if (this.cameraMode == that.a()
                    && this.requiredMaxBitDepth == that.b()
                    && this.previewStabilizationOn == that.c()
                    && this.ultraHdrOn == that.d()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, with booleans as 1231 or 1237
        // like Boolean.hashCode; for cameraMode 1 the first step gives 1000003 ^ 1 = 1000002, and
        // later products wrap silently on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.cameraMode;
        h *= 1000003;
        h ^= this.requiredMaxBitDepth;
        h *= 1000003;
        h ^= this.previewStabilizationOn ? 1231 : 1237;
        h *= 1000003;
        h ^= this.ultraHdrOn ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "FeatureSettings{"
            + "cameraMode=" + cameraMode + ", "
            + "requiredMaxBitDepth=" + requiredMaxBitDepth + ", "
            + "previewStabilizationOn=" + previewStabilizationOn + ", "
            + "ultraHdrOn=" + ultraHdrOn
            + "}";
    }
}
