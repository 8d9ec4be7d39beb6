/*
 * Constant supplier chosen by kind: 0 gives AvailabilityStatus.UNAVAILABLE, and any other value
 * gives DispatcherProvider.DEFAULT.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StatusSupplier implements Function0 {
    public final int kind;

    public StatusSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return AvailabilityStatus.UNAVAILABLE;
            }
            default: {
                // Reads ConfigHolder6.defaultRuntime before returning; the value read is not used.
                DispatcherHolder runtime = ConfigHolder6.defaultRuntime;
                return DispatcherProvider.DEFAULT;
            }
        }
    }
}
