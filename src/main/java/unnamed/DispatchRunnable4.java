/*
 * Runs one of two jobs chosen by kind. With 0, a qd4 turns a gug payload into an rd4 and any
 * non-null result is added to its list a. Any other kind swaps a new SurfaceTexture into an stf
 * view, tells each listener in view.a about the new Surface, and then frees the old pair.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class DispatchRunnable4 implements Runnable
{
    public final int kind;
    public final Object owner;
    public final Object payload;
    
    public DispatchRunnable4(final int kind, final Object owner, final Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final Object payload = this.payload;
        final Object owner = this.owner;
        switch (kind) {
            default: {
                final stf view = (stf)owner;
                final SurfaceTexture texture = (SurfaceTexture)payload;
                // The previous texture and surface are read before the fields are overwritten,
                // because they can only be released after the new ones are in place.
                final SurfaceTexture oldTexture = view.g;
                final Surface oldSurface = view.h;
                final Surface surface = new Surface(texture);
                view.g = texture;
                view.h = surface;
                for (final stf.b listener : view.a) {
                    listener.a(surface);
                }
                // Releasing happens after the listener loop, so listeners already hold the new
                // Surface when the old one goes away; both are null on the first swap.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            case 0: {
                final qd4 qd4 = (qd4)owner;
                final rd4 b2 = qd4.b((gug)payload);
                if (b2 != null) {
                    qd4.a.add(b2);
                    return;
                }
                break;
            }
        }
    }
}
