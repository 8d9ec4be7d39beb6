/*
 * IInterface that wraps the given IBinder and returns it from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteBinderHolder implements IInterface {

    public final IBinder a;

    public RemoteBinderHolder(IBinder iBinder) {
        this.a = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }
}
