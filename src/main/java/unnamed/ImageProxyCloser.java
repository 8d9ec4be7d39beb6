/*
 * Callback whose e method closes the stored target each time it is called, whatever image it
 * receives.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageProxyCloser implements androidx.camera.core.b.a {
    public final androidx.camera.core.c source;
    public final androidx.camera.core.c target;

    public ImageProxyCloser(androidx.camera.core.c source, androidx.camera.core.c target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final void e(androidx.camera.core.b image) throws Exception {
        int ignored = ImageProcessingUtil.a_5;
        target.close();
    }
}
