/*
 * Abstraction over an image source that hands out frames as ImageProxy. It exposes its Surface,
 * size, format and maximum image count, and it takes a listener for new images together with an
 * Executor.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    public interface ImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void close();

    void clearOnImageAvailableListener();

    int getHeight();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    int getWidth();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);
}
