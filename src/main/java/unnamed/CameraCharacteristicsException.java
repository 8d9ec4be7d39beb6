/*
 * Wraps failures from reading camera characteristics in a checked exception that carries an
 * integer reason code in reason. The constructor taking a message and an AssertionError formats
 * the message with a fixed tag and fixes the reason at 10002. The one taking a RuntimeException
 * uses a fixed Do Not Disturb message and reason 10001. The one taking a CameraAccessException
 * copies its message and reason.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CameraCharacteristicsException extends Exception {
    public static final Set<Integer> RECOVERABLE_ERROR_CODES = Collections.unmodifiableSet(
            new HashSet<Integer>(Arrays.asList(4, 5, 1, 2, 3)));
    public static final Set<Integer> DND_ERROR_CODES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(10001, 10002)));

    public final int reason;

    public CameraCharacteristicsException(String message, AssertionError e) {
        super(String.format("%s (%d): %s", "CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, message), e);
        this.reason = 10002;
        if (RECOVERABLE_ERROR_CODES.contains(10002)) {
            new CameraAccessException(10002, message, e);
        }
    }

    public CameraCharacteristicsException(RuntimeException e) {
        super(
                "Some API 28 devices cannot access the camera when the device is in "
                        + "\"Do Not Disturb\" mode. The camera will not be accessible until "
                        + "\"Do Not Disturb\" mode is disabled.", e);

        this.reason = 10001;
        if (RECOVERABLE_ERROR_CODES.contains(10001)) {
            new CameraAccessException(10001, null, e);
        }
    }

    public CameraCharacteristicsException(CameraAccessException cause) {
        // The cause becomes the wrapped exception's own cause, not the wrapped exception itself,
        // so the CameraAccessException drops out of the cause chain.
        super(cause.getMessage(), cause.getCause());
        this.reason = cause.getReason();
    }
}
