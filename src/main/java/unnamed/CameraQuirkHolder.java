package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class CameraQuirkHolder {
    public final ExtraCroppingQuirk extraCroppingQuirk = (ExtraCroppingQuirk) ss5.a.b(ExtraCroppingQuirk.class);
}
