/*
 * Checked exception that wraps a Play services Status and builds its message from the Status
 * fields a and b, joined by ": ".
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    public final Status status;

    public StatusException(Status status) {
        // A null b becomes an empty string, so the message ends in ": " rather than "null".
        super(status.a + ": " + (status.b == null ? "" : status.b));
        this.status = status;
    }
}
