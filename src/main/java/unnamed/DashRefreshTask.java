/*
 * Wraps a single call, x(false), on a DASH media source as a Runnable, so whatever executes the
 * task performs that call later.
 */
package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashRefreshTask
implements Runnable {
    public final DashMediaSource dashSource;

    public DashRefreshTask(DashMediaSource dashMediaSource) {
        this.dashSource = dashMediaSource;
    }

    @Override
    public final void run() {
        this.dashSource.x(false);
    }
}
