/*
 * Checks capture results while external-flash auto-exposure is being switched. Each result's AE
 * mode is logged. When the mode matches the controller's s flag and j52.s accepts the result for
 * the stored session id, the callback completes with null and true is returned.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class ExternalFlashAeCallback implements j52.c {
    public final hi7 controller;
    public final long sessionId;
    public final k42.a resultCallback;

    public ExternalFlashAeCallback(hi7 controller, long sessionId, k42.a resultCallback) {
        this.controller = controller;
        this.sessionId = sessionId;
        this.resultCallback = resultCallback;
    }

    @Override // unnamed.j52.c
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        // In camera2, AE mode 5 is CONTROL_AE_MODE_ON_EXTERNAL_FLASH.
        boolean z = totalCaptureResult.get(CaptureResult.CONTROL_AE_MODE).intValue() == 5;
        qea.a("FocusMeteringControl", "enableExternalFlashAeMode: isAeModeExternalFlash = " + z);
        // A mode mismatch or a rejected session both return false and leave the callback
        // untouched.
        if (z != this.controller.s || !j52.s(totalCaptureResult, this.sessionId)) {
            return false;
        }
        qea.a("FocusMeteringControl", "enableExternalFlashAeMode: session updated with isAeModeExternalFlash = " + z);
        this.resultCallback.b(null);
        return true;
    }
}
