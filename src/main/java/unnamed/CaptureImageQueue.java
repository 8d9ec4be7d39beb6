/*
 * Keeps up to three recent capture images whose focus, white balance and exposure had all settled,
 * and closes every other offered image. offerImage checks each image's metadata, pushes accepted
 * ones onto the front of the deque under the lock and evicts from the back when full. takeImage
 * pulls from that same back end, so it yields the oldest retained image.
 */
package unnamed;

import java.util.ArrayDeque;

public final class CaptureImageQueue
{
    public final Object lock;
    public final int capacity;
    public final ArrayDeque<androidx.camera.core.c> images;
    public final HashCombiner listener;
    
    public CaptureImageQueue(final HashCombiner listener) {
        this.lock = new Object();
        this.capacity = 3;
        this.images = new ArrayDeque<androidx.camera.core.c>(this.capacity);
        this.listener = listener;
    }
    
    /**
     * On an empty deque, ArrayDeque.removeLast throws NoSuchElementException.
     */
    public final Object takeImage() {
        synchronized (this.lock) {
            return this.images.removeLast();
        }
    }
    
    public final void offerImage(final androidx.camera.core.c obj) {
        int n = 1;
        try {
            final CaptureImageInfo imageInfo = obj.J0();
            final CaptureMetadata captureMetadata;
            if (imageInfo instanceof CameraCaptureImageInfo) {
                captureMetadata = ((CameraCaptureImageInfo)imageInfo).captureMetadata;
            }
            else {
                captureMetadata = null;
            }
            // Accepted autofocus states are LOCKED_FOCUSED and PASSIVE_FOCUSED; any other state
            // clears n, which on its own gets the image closed.
            if (captureMetadata.getAfState() != AutoFocusState.LOCKED_FOCUSED && captureMetadata.getAfState() != AutoFocusState.PASSIVE_FOCUSED) {
                n = 0;
            }
            if (n == 0 || captureMetadata.getAwbState() != AutoWhiteBalanceState.CONVERGED || captureMetadata.getAeState() != AutoExposureState.CONVERGED) {
                this.listener.getClass();
                obj.close();
            }
            else {
                Object obj2 = null;
                synchronized (this.lock) {
                    // Eviction happens under the same lock as the insert: with three images held
                    // and A the oldest, offering D removes A and leaves D, C, B.
                    if (this.images.size() >= this.capacity) {
                        obj2 = this.takeImage();
                    }
                    this.images.addFirst(obj);
                }
                // The evicted image is closed only after the lock is released.
                if (this.listener != null && obj2 != null) {
                    ((androidx.camera.core.c)obj2).close();
                }
            }
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
