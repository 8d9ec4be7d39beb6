/*
 * Binder client stub. b writes the given Bundle into a request parcel, sends it as transaction
 * code 1, reads the reply back as a Bundle, then recycles the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleServiceProxy extends zhi implements iii {
    public BundleServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override // unnamed.iii
    public final Bundle b(Bundle bundle) {
        Parcel data = a();
        dii.c(data, bundle);
        Parcel reply = d(1, data);
        Bundle result = (Bundle) dii.a(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
