package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for a remote service whose connect, readiness and interface-lookup calls can
 * throw RemoteException when the remote call fails.
 */
public interface RemoteApi extends IInterface {
	boolean connect(ConnectionRequest connectionRequest,ObjectWrapper objectWrapper) throws RemoteException;

	RemoteInterface getRemoteInterface(IdentityResultParcel identityResultParcel) throws RemoteException;

	boolean isReady() throws RemoteException;
}
