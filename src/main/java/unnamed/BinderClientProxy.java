/*
 * Binds a BinderProxy to the given IBinder and string, adding no behaviour.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClientProxy extends BinderProxy {
    public BinderClientProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
