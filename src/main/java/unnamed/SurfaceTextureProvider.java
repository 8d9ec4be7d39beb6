/*
 * Answers a preview surface request with a Surface backed by a new SurfaceTexture sized to the
 * requested resolution. The Surface is handed over with SingletonProvider2.getInstance() and a
 * SurfaceReleaser built from both the Surface and the texture. The class also exposes the camera2
 * stream use case key and a listener callback that only null-checks its argument.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.view.Surface;

public final class SurfaceTextureProvider implements CameraPreview.CaptureCallback, ListenerHost.Appender {
    public static CameraCharacteristics.Key getStreamUseCasesKey() {
        return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).getClass();
    }

    @Override
    public void onSurfaceRequested(PreviewSurfaceRequest request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        // The texture is created with texture name 0 and detached from the GL context immediately,
        // before it is wrapped in a Surface.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.provideSurface(surface, SingletonProvider2.getInstance(), new SurfaceReleaser(surface, surfaceTexture));
    }
}
