/*
 * Decides whether a camera lists capability 0, the backward-compatible capability, among its
 * request capabilities. Robolectric builds always report true.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public final class CameraCompat {
    public static boolean hasBackwardCompatibleCamera(CameraManagerCompat cameraManagerCompat, String str) throws WrappedException {
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }
        int[] iArr;
        try {
            iArr = cameraManagerCompat.getCameraInfo(str).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            boolean z = false;
            // A null capability array counts as not backward compatible.
            if (iArr != null) {
                for (int i : iArr) {
                    if (i == 0) {
                        z = true;
                        break;
                    }
                }
            }
            return z;
        } catch (CameraCharacteristicsException e) {
            throw new WrappedException(new NetworkException(e));
        }
    }
}
