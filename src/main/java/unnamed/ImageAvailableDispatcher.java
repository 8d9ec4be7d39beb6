/*
 * Forwards image-available notifications from an ImageReader to a listener, running them on the
 * given executor. Nothing is forwarded once the proxy is closed.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {

    public final AndroidImageReaderProxy imageSource;

    public final Executor executor;

    public final ImageReaderProxy.ImageAvailableListener listener;

    public ImageAvailableDispatcher(AndroidImageReaderProxy imageSource, Executor executor, ImageReaderProxy.ImageAvailableListener listener) {
        this.imageSource = imageSource;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        AndroidImageReaderProxy imageSource = this.imageSource;
        Executor executor = this.executor;
        ImageReaderProxy.ImageAvailableListener listener = this.listener;
        // closed is read while holding the proxy's lock, so the check and the submit happen as one
        // step for any code that takes the same lock.
        synchronized (imageSource.lock) {
            if (!imageSource.closed) {
                // The imageReader argument is not used. The task receives the proxy and the
                // listener, with 0 as its first argument.
                executor.execute(new ImageAvailableTask(0, imageSource, listener));
            }
        }
    }
}
