/*
 * Looks up the ExtraCroppingQuirk entry in DeviceQuirks once, at construction, and keeps it in a
 * final field.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class ExtraCroppingQuirkHolder {
  public final androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk quirk;

  public ExtraCroppingQuirkHolder() {
    androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DeviceQuirks.quirks.get(ExtraCroppingQuirk.class);
    this.quirk = quirk;
  }
}
