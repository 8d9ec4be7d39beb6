/*
 * Camera flash helpers. One method copies a ue2 capture config with FLASH_MODE forced off. The
 * other reports whether a capture batch asks for torch, which matters only on devices flagged by
 * TorchIsClosedAfterImageCapturingQuirk.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class FlashModeQuirkHelper {
    /**
     * Computed once per instance from whether the quirk is present.
     */
    public final boolean torchClosesAfterCapture = ss5.a.b(TorchIsClosedAfterImageCapturingQuirk.class) != null;

    public static ue2 copyWithFlashOff(ue2 config) {
        ue2.a builder = new ue2.a();
        // The field c, each pk5 entry and the options b are copied before the flash override is
        // added.
        builder.c = config.c;
        Iterator it = Collections.unmodifiableList(config.a_5).iterator();
        while (it.hasNext()) {
            builder.a.add((pk5) it.next());
        }
        builder.c(config.b);
        ieb options = ieb.P();
        // FLASH_MODE 0 is CaptureRequest.FLASH_MODE_OFF. It is added as a separate w72 after the
        // copied options.
        options.S(w72.O(CaptureRequest.FLASH_MODE), 0);
        builder.c(new w72(vwb.O(options)));
        return builder.d();
    }

    public final boolean isTorchRequested(ArrayList requests, boolean isCapture) {
        // Without the quirk, or when isCapture is false, the result is always false.
        if (this.torchClosesAfterCapture && isCapture) {
            Iterator it = requests.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) ((CaptureRequest) it.next()).get(CaptureRequest.FLASH_MODE);
                // The value 2 is FLASH_MODE_TORCH. The first match returns true, and requests with
                // no FLASH_MODE are passed over.
                if (num != null && num.intValue() == 2) {
                    return true;
                }
            }
        }
        return false;
    }
}
