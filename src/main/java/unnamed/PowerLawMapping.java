/*
 * Inverts a curve that is linear near zero and a power law above a break point, using the five
 * parameters held in PowerLawParams.
 */
package unnamed;

public final class PowerLawMapping implements DoubleMapper {
    public final PowerLawParams params;

    public PowerLawMapping(PowerLawParams params) {
        this.params = params;
    }

    @Override
    public final double transform(double value) {
        PowerLawParams params = this.params;

        double scale = params.scale;
        double offset = params.offset;
        double linearSlope = params.linearSlope;
        double threshold = params.threshold;
        double exponent = params.exponent;

        // Inputs at or above linearSlope times threshold use the power branch. With slope 10,
        // threshold 0.01, exponent 2, offset 0 and scale 1, the break is 0.1: input 0.05 gives
        // 0.005, and input 1 gives 1.
        if (value >= linearSlope * threshold) {
            return (Math.pow(value, 1 / exponent) - offset) / scale;
        }
        return value / linearSlope;
    }
}
