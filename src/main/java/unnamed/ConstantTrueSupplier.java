package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Always returns Boolean.TRUE; the value read is never used.
 */
public final class ConstantTrueSupplier implements Function0 {
    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reading the field makes sure its class is initialized.
        float scale = MotionDefaults.durationScale;
        return Boolean.TRUE;
    }
}
