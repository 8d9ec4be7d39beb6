/*
 * Runnable whose behavior is chosen by kind. Kind 0 delivers a stored result to its source's
 * listener. Every other kind prepares an output surface for a request: it creates a SurfaceTexture
 * on the renderer's m value, sizes it to the request, and hands a Surface to the request. It also
 * registers completion callbacks on the processor's executor and then starts listening for frames.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

public final class SwitchedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchedRunnable(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                im4 source = (im4)this.first;
                qu7 result = (qu7)this.second;
                // The result goes to whatever listener h() returns at the moment the runnable
                // runs.
                source.h().onResult(result);
                return;
            }
            default: {
                hj5 processor = (hj5)this.first;
                l6g request = (l6g)this.second;
                // The processor's counter goes up once for each surface set up by this branch.
                ++processor.i;
                rvb renderer = processor.a;
                zr7.d(renderer.a, true);
                zr7.c(renderer.c);
                SurfaceTexture texture = new SurfaceTexture(renderer.m);
                Size size = request.b;
                // The texture buffer size is taken from the request's size, so frames match the
                // requested width and height.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                da8 executor = processor.c;
                // Both the request's b callback and the surface callback run on the processor's c
                // executor. The surface callback captures the texture and surface.
                request.b(executor, new dj5(processor, request));
                request.a(surface, executor, new ej5(processor, request, texture, surface));
                // The frame listener is attached last, after the surface is handed over. Frame
                // callbacks are delivered on the processor's d handler, with the processor itself
                // as listener.
                texture.setOnFrameAvailableListener(processor, processor.d);
            }
        }
    }
}
