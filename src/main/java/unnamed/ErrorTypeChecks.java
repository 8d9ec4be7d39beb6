/*
 * Static predicates telling whether a Throwable is a media DRM DeniedByServerException or
 * NotProvisionedException; a null argument yields false.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public final class ErrorTypeChecks {
    public static boolean isDeniedByServerException(Throwable th) {
        return th instanceof DeniedByServerException;
    }

    public static boolean isNotProvisionedException(Throwable th) {
        return th instanceof NotProvisionedException;
    }
}
