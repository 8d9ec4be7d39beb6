/*
 * Single-method interface for objects that report a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusHolder {

    Status getStatus();
}
