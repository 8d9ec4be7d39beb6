/*
 * Minimal IInterface that holds an IBinder and returns it from asBinder, so a raw binder can be
 * passed where an interface is expected.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteBinderWrapper implements IInterface
{
    public final IBinder binder;

    @Override
    public final IBinder asBinder()
    {
        return this.binder;
    }

    public RemoteBinderWrapper(IBinder binder)
    {
        this.binder = binder;
    }
}
