/*
 * Tears down one rendering surface whenever it receives an event, whatever the event holds. It
 * clears the texture state's references under that state's lock, stops frame callbacks, releases
 * the SurfaceTexture and the Surface, then lowers the renderer's active surface count and lets the
 * renderer decide whether to release itself.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class ValueConsumer2 implements ObjectConsumer {
    public final SurfaceRenderer renderer;
    public final TextureState textureState;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    @Override
    public final void accept(Object event) {
        SurfaceRenderer renderer = this.renderer;
        TextureState textureState = this.textureState;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        Surface surface = this.surface;
        
        synchronized (textureState.lock) {
             textureState.youtubeSurface = null;
             textureState.surfaceTexture = null;
        }
        
        // Removing the listener before release stops frame callbacks from arriving for a texture
        // that is being freed.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        
        // The count must drop before maybeRelease so the renderer already sees this surface as
        // gone when it decides.
        renderer.activeSurfaceCount--;
        renderer.maybeRelease();
    }


    public ValueConsumer2(SurfaceRenderer renderer, TextureState textureState, SurfaceTexture surfaceTexture, Surface surface) {
        this.renderer = renderer;
        this.textureState = textureState;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }
}
