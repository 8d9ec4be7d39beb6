/*
 * Holds a single percentage, checked to lie in [0, 100] when given, and compares and hashes by
 * that value alone.
 */
package unnamed;

import java.util.Arrays;

public final class PercentLength extends BaseValue {
    public static final String FIELD_PERCENT;
    public static final BundleFactoryCallback CREATOR;
    public final float percent;

    static {
        int i = CrcTables.VERSION;
        // Base-36 string of 1, which is "1".
        FIELD_PERCENT = Integer.toString(1, 36);
        CREATOR = new BundleFactoryCallback();
    }

    public PercentLength() {
        // -1 falls outside the range the other constructor accepts, so a default instance never
        // equals a validated one.
        this.percent = -1.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PercentLength)) {
            return false;
        }
        float f = ((PercentLength) obj).percent;
        return this.percent == f;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    public PercentLength(float percent) {
        Preconditions2.checkArgument("percent must be in the range of [0, 100]", percent >= 0.0f && percent <= 100.0f);
        this.percent = percent;
    }
}
