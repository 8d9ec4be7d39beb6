/*
 * Sets the CONTROL_ENABLE_ZSL capture option on a builder, but only when
 * ImageCapturePixelHDRPlusQuirk is present.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class CaptureZslQuirkApplier {
    public static void applyZslSetting(int i, w72.a builder) {
        if (((ImageCapturePixelHDRPlusQuirk) ss5.a.b(ImageCapturePixelHDRPlusQuirk.class)) != null) {
            // An i of 0 enables ZSL and 1 disables it. Any other value leaves the builder
            // untouched.
            if (i == 0) {
                Boolean bool = Boolean.TRUE;
                sm0 option = w72.O(CaptureRequest.CONTROL_ENABLE_ZSL);
                builder.a.S(option, bool);
            } else if (i == 1) {
                Boolean bool2 = Boolean.FALSE;
                sm0 option2 = w72.O(CaptureRequest.CONTROL_ENABLE_ZSL);
                builder.a.S(option2, bool2);
            }
        }
    }
}
