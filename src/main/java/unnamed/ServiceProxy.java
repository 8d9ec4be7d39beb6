/*
 * Binder proxy that passes its IBinder and descriptor to RemoteServiceProxy and adds no members of
 * its own.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends RemoteServiceProxy implements ServiceInterface {

    public ServiceProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
