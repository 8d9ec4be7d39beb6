/*
 * SurfaceTexture listener that sets the flag holder.a to true each time a new frame arrives; this
 * listener never clears it.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableSetter implements SurfaceTexture
        .OnFrameAvailableListener {
    public final dqe holder;

    public FrameAvailableSetter(dqe holder) {
        this.holder = holder;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture st) {
        holder.a.set(true);
    }
}
