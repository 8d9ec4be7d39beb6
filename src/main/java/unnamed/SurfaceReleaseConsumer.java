/*
 * When output info arrives, closes the processor and drops its surface from the owner's surfaces
 * map. If a surface was mapped, it has the owner's renderer remove that surface. Any throwable
 * from these steps is rethrown unchanged.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceReleaseConsumer implements ValueConsumer2 {
    public final SurfaceHost owner;
    public final CameraSurfaceProcessor surfaceProvider;

    public SurfaceReleaseConsumer(SurfaceHost surfaceAllocator, CameraSurfaceProcessor cameraSurfaceProcessor) {
        this.owner = surfaceAllocator;
        this.surfaceProvider = cameraSurfaceProcessor;
    }

    @Override
    public final void accept(Object obj) {
        try {
            CameraSurfaceProcessor.OutputInfo outputInfo = (CameraSurfaceProcessor.OutputInfo) obj;
            CameraSurfaceProcessor cameraSurfaceProcessor = this.surfaceProvider;
            cameraSurfaceProcessor.close();
            SurfaceHost surfaceAllocator = this.owner;
            // remove both unmaps the processor and returns its surface, so a second call finds
            // null and skips the renderer.
            Surface surface = (Surface) surfaceAllocator.surfaces.remove(cameraSurfaceProcessor);
            if (surface != null) {
                SurfaceRenderer renderer = surfaceAllocator.renderer;
                // The renderer must be active and have a target before a surface is removed;
                // otherwise these checks fail.
                StateChecks.requireState(renderer.active, true);
                StateChecks.requirePresent(renderer.target);
                renderer.removeSurface(surface, true);
            }
        } catch (Throwable th) {
            // Rethrows the original throwable, checked ones included, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast is unchecked and the original object is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
