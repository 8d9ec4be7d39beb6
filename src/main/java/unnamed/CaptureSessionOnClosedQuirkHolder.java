/*
 * Looks up the CaptureSessionOnClosedNotCalledQuirk entry from a p6j once, at construction, and
 * keeps it, cast to that type, in field a.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

public final class CaptureSessionOnClosedQuirkHolder {
    public final CaptureSessionOnClosedNotCalledQuirk a;

    public CaptureSessionOnClosedQuirkHolder(p6j cameraQuirks) {
        this.a = (CaptureSessionOnClosedNotCalledQuirk) cameraQuirks.b(CaptureSessionOnClosedNotCalledQuirk.class);
    }
}
