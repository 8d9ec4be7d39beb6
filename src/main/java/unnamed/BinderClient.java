/*
 * Passes the binder and string unchanged to BinderProxyBase and adds no behaviour of its own.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends BinderProxyBase {

    public BinderClient(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
