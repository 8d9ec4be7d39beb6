/*
 * Binder interface with a single remote call, which may throw RemoteException across the process
 * boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    void performCallback() throws RemoteException;
}
