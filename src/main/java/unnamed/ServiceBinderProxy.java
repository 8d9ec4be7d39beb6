package unnamed;

import android.os.IBinder;

/**
 * A wrapper class holding the service binder
 */
public final class ServiceBinderProxy extends t8i {
    /**
     * Creates a holder class for a service binder reference
     *
     * @param binder the service binder
     */
    public ServiceBinderProxy(IBinder binder, String interfaceDescriptor) {
        // The descriptor goes to t8i together with the binder. This class keeps no fields of its
        // own.
        super(binder, interfaceDescriptor);
    }
}
