/*
 * Computes a scale of 10 raised to the input's exponent. An infinite power is clamped to
 * Double.MAX_VALUE.
 */
package unnamed;

public final class ExponentialScale extends ScaleBase {
    @Override
    public final double computeScale(ScaleInput scaleInput) {
        double power = Math.pow(10.0d, scaleInput.exponent());
        // The floor is 11 when the exponent is 1 and 51 otherwise. Exponent 1 gives max(10, 11) =
        // 11, and exponent 2 gives max(100, 51) = 100.
        return Math.max(Double.isInfinite(power) ? Double.MAX_VALUE : power, scaleInput.exponent() == 1 ? 11.0d : 51.0d);
    }

    public ExponentialScale(ActionContext actionContext) {
        super(actionContext);
    }
}
