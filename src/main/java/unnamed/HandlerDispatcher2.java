/*
 * Posts dispatch events onto an Android handler by wrapping each event in a task. The task is
 * given this dispatcher, which also holds the error callback.
 */
package unnamed;

import android.os.Handler;

public final class HandlerDispatcher2 {
    public final Handler handler;
    public final ReportingOwner.ErrorReporter2 errorCallback;

    public HandlerDispatcher2(Handler handler, ReportingOwner.ErrorReporter2 errorCallback) {
        this.handler = handler;
        this.errorCallback = errorCallback;
    }

    // Without a handler the event is dropped
    public final void post(DispatchEvent event) {
        Handler handler = this.handler;
        if (handler != null) {
            // handler.post queues the task for the handler's thread, so post returns before the
            // event is handled.
            handler.post(new EventDispatchTask2(this, event));
        }
    }
}
