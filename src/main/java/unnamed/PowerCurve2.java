/*
 * Raises its input to a fixed exponent after clamping negatives to zero, so -2 with exponent 2
 * yields 0, not 4.
 */
package unnamed;

public final class PowerCurve2 implements DoubleMapper {
    public final double exponent;

    public PowerCurve2(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double transform(double value) {
        if (value < 0.0d) {
            value = 0.0d;
        }
        return Math.pow(value, this.exponent);
    }
}
