/*
 * Task whose initialization step always reports false.
 */
package unnamed;

public final class DisabledTask extends TaskBase {
    public DisabledTask(MeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
