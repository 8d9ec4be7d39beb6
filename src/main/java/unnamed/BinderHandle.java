/*
 * Passes an IBinder and a string unchanged to BinderHandleBase and adds nothing.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHandle
        extends BinderHandleBase {
    public BinderHandle(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
