package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

public final class ll7 {
    public final CaptureSessionOnClosedNotCalledQuirk a;

    public ll7(p6j cameraQuirks) {
        // The cast throws if the lookup returns any other type.
        this.a = (CaptureSessionOnClosedNotCalledQuirk) cameraQuirks.b(CaptureSessionOnClosedNotCalledQuirk.class);
    }
}
