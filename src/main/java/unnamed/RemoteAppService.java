/*
 * Marker type for an Android binder interface; it adds no methods to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteAppService extends IInterface {
}
