/*
 * Supplier whose variant chooses the result: 0 returns the boxed float 1.0, and any other value
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FloatOrUnitSupplier implements Function0 {

    public final int variant;

    public FloatOrUnitSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Float.valueOf(1.0f);
            default:
                return Unit.INSTANCE;
        }
    }
}
