/*
 * Image wrapper that reports its own width and height instead of the wrapped image's, and returns
 * the image info it was given. With a null size it takes the dimensions the wrapped image has at
 * construction time.
 */
package unnamed;

import android.util.Size;

public final class ResizedImageProxy extends androidx.camera.core.b {
    public final Object lock;
    public final int width;
    public final int height;
    public final PlaybackController imageInfo;

    @Override
    public final PlaybackController J0() {
        return this.imageInfo;
    }
    
    @Override
    public final int getHeight() {
        return this.height;
    }
    
    @Override
    public final int getWidth() {
        return this.width;
    }
    
    public ResizedImageProxy(final androidx.camera.core.c image, final Size size, final PlaybackController imageInfo) {
        super(image);
        this.lock = new Object();
        // The width and height are final, so they are fixed once construction ends and stay the
        // same even if the source image changes later.
        if (size == null) {
            this.width = this.b.getWidth();
            this.height = this.b.getHeight();
        }
        else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.imageInfo = imageInfo;
    }
}
