/*
 * Records at construction whether three camera quirks are present, reading
 * TextureViewIsClosedQuirk from the second registry and the other two from the first. Closing
 * deferrable session handles eagerly happens only when at least one of those flags is set.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import java.util.ArrayList;

public final class ForceCloseQuirk {
    public final boolean hasTextureViewClosedQuirk;
    public final boolean hasPreviewOrientationQuirk;
    public final boolean hasConfigureSurfaceQuirk;

    public ForceCloseQuirk(QuirkRegistry quirks, QuirkRegistry otherQuirks) {
        this.hasTextureViewClosedQuirk = otherQuirks.contains(TextureViewIsClosedQuirk.class);
        this.hasPreviewOrientationQuirk = quirks.contains(PreviewOrientationIncorrectQuirk.class);
        this.hasConfigureSurfaceQuirk = quirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    public final void forceCloseDeferrableSurfaces(ArrayList<SessionHandle> object) {
        // Does nothing unless a quirk flag is set, and a null list is ignored; otherwise every
        // handle is closed in list order and one debug line is logged, even for an empty list.
        if (this.hasTextureViewClosedQuirk || this.hasPreviewOrientationQuirk || this.hasConfigureSurfaceQuirk) {
            if (object != null) {
                for (SessionHandle handle : object) {
                    handle.close();
                }
                CameraLogger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }
    }
}
