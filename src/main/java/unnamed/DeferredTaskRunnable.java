/*
 * Runnable that carries one of three deferred actions, picked by mode, each using two captured
 * objects. Mode 0 walks an effect group and passes each operation's view, along with the
 * container, on to a_5. Mode 1 builds a SurfaceTexture and a Surface for a surface request and
 * hands them over. Any other mode forwards a pair's index and period id to the registry listener.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class DeferredTaskRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public DeferredTaskRunnable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                androidx.fragment.app.c.g effectGroup = (androidx.fragment.app.c.g) obj2;
                ViewGroup container = (ViewGroup) obj;
                container.getClass();
                Iterator iterator = effectGroup.c_4.iterator();
                while (iterator.hasNext()) {
                    // Operations whose c_4 yields no view are skipped.
                    androidx.fragment.app.u.c operation = ((androidx.fragment.app.c.h) iterator.next()).a;
                    View view = operation.c_4.getView();
                    if (view != null) {
                        operation.a_5.b(view, container);
                    }
                }
                return;
            case 1:
                SurfaceHost surfaceHost = (SurfaceHost) obj2;
                SurfaceRequestInfo surfaceRequest = (SurfaceRequestInfo) obj;
                // The request is counted before the GL checks and before the texture is created.
                surfaceHost.surfaceCount++;
                TextureRenderer renderer = surfaceHost.renderer;
                boolean z = surfaceRequest.primary;
                Size size = surfaceRequest.size;
                GlChecks.verifyState(renderer.glState, true);
                GlChecks.verifyContext(renderer.glContext);
                // The request's primary flag picks the texture id, and later decides which host
                // field keeps the texture. The buffer size is set from the requested size.
                int i2 = z ? renderer.primaryTextureId : renderer.secondaryTextureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(i2);
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                // The surface is provided on the host's executor, together with a callback that
                // holds the host, the texture and the surface.
                surfaceRequest.provideSurface(surface, surfaceHost.executor, new SurfaceReleaseCallback(surfaceHost, surfaceTexture, surface));
                if (z) {
                    surfaceHost.primaryTexture = surfaceTexture;
                    return;
                } else {
                    surfaceHost.secondaryTexture = surfaceTexture;
                    // Only the secondary texture registers the host as its frame listener, with
                    // frames delivered on the host's handler.
                    surfaceTexture.setOnFrameAvailableListener(surfaceHost, surfaceHost.handler);
                    return;
                }
            default:
                MediaSourceRegistry.ParentHolder parentHolder = (MediaSourceRegistry.ParentHolder) obj2;
                Pair pair = (Pair) obj;
                parentHolder.this$0.listener.notifyEvent((Integer) pair.first, (MediaSourceInfo.PeriodId) pair.second);
                return;
        }
    }
}
