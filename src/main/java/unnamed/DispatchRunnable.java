/*
 * Runnable that dispatches on kind: 0 runs the target as a DeferredTask, and any other value
 * passes it to the SDK class's static c method.
 */
package unnamed;

import com.appsflyer.internal.AFb1rSDK;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DeferredTask.execute((DeferredTask) target);
                return;

            default:
                AFb1rSDK.c((AFb1rSDK) target);
                return;
        }
    }

    /**
     * obj must match the type that kind expects, or run throws ClassCastException.
     */
    public DispatchRunnable(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
