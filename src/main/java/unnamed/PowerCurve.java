/*
 * Maps a value to its exponent-th root after clamping negatives to 0; with exponent 2, 9 becomes 3
 * and -4 becomes 0.
 */
package unnamed;

public final class PowerCurve implements DoubleMapper {
    public final double exponent;

    public PowerCurve(double d) {
        this.exponent = d;
    }

    @Override // unnamed.DoubleMapper
    public final double transform(double d) {
        if (d < 0.0d) {
            d = 0.0d;
        }
        return Math.pow(d, 1.0 / this.exponent);
    }
}
