/*
 * A call performed against a remote IInterface, whose outcome goes to a ResultSink and which may
 * fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback<T> {

	public abstract void invokeRemote(IInterface iInterface, ResultSink result) throws RemoteException;

}
