package unnamed;

import android.os.Handler;

/**
 * Posts a DispatchTask that carries the counters onto the handler's thread.
 */
public final class HandlerDispatcher {

    public final Handler handler;
    public final ReportingOwner.ErrorReporter2 callback;

    public HandlerDispatcher(Handler handler, ReportingOwner.ErrorReporter2 errorReporter2) {
        this.handler = handler;
        this.callback = errorReporter2;
    }

    public final void dispatch(DecoderCounterSet counters) {
        // Takes the counters' lock once so their latest values are visible to the posted task
        synchronized (counters) {
        }
        Handler handler = this.handler;
        // With no handler, no task is posted and the counters are dropped.
        if (handler != null) {
            handler.post(new DispatchTask(0, this, counters));
        }
    }
}
