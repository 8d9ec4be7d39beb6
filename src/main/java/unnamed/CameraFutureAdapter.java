package unnamed;

import java.util.concurrent.ScheduledExecutorService;

// Adapts two captured objects either to an image-available listener that
// forwards the captured image, or to an async function that starts a
// timed-out future on the captured executor.
public final class CameraFutureAdapter implements jg0, xy8.a {
    /**
     * What the fields hold depends on the method: a needs an e and an xy8.a, and apply needs a
     * v62.g and a k42.d. Other pairings fail to cast.
     */
    public final Object camera;
    public final Object completer;

    public CameraFutureAdapter(Object cameraValue, Object completerObj) {
        this.camera = cameraValue;
        this.completer = completerObj;
    }

    @Override
    public void a(xy8 imageReader) {
        androidx.camera.core.e camera = (androidx.camera.core.e) this.camera;
        xy8.a completer = (xy8.a) this.completer;
        completer.a(camera);
    }

    @Override
    public kaa apply(Object input) {
        v62.g camera = (v62.g) this.camera;
        k42.d completer = (k42.d) this.completer;
        ScheduledExecutorService scheduledExecutorService = camera.c;
        kaa future = k42.a(new pr7(completer, scheduledExecutorService, 3000L));
        return future;
    }
}
