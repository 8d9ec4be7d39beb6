/*
 * Wraps an Android Image, exposing it together with released and validity checks.
 */
package unnamed;

import android.media.Image;

public interface CameraImageWrapper {
    Image get();

    boolean isReleased();

    boolean isValid();
}
