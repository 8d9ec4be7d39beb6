/*
 * Executor that defers work to the display frame loop: execute wraps each runnable in a
 * ChoreographerFrameCallback and posts it to the stored Choreographer instead of running it on the
 * calling thread.
 */
package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        ChoreographerFrameCallback frameCallback = new ChoreographerFrameCallback(runnable);
        this.choreographer.postFrameCallback(frameCallback);
    }
}
