/*
 * Declares two Binder calls that take a string and a Bundle and reply through ErrorCodeReceiver or
 * ResultCallback5.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AsyncRequestService extends IInterface {
    void requestAsync(String arg1, Bundle arg2, ErrorCodeReceiver arg3) throws RemoteException;

    void requestWithCallback(String arg1, Bundle arg2, ResultCallback5 arg3) throws RemoteException;
}
