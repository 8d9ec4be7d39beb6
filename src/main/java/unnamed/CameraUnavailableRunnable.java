/*
 * Defers a camera-unavailable notice: run passes the stored camera id to onCameraUnavailable on
 * the b field of the stored jb2.a.
 */
package unnamed;

public final class CameraUnavailableRunnable implements Runnable {
    public final jb2.a callback;
    public final String cameraId;

    public CameraUnavailableRunnable(jb2.a callback, String cameraId) {
        this.callback = callback;
        this.cameraId = cameraId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String cameraId = this.cameraId;
        this.callback.b.onCameraUnavailable(cameraId);
    }
}
