/*
 * Forwards each background-state change to the dispatcher's handler as message code 1, with the
 * flag boxed as the message object, so the handler's thread handles it.
 */
package unnamed;

import android.os.Handler;

public final class BooleanMessageForwarder implements BackgroundStateMonitor.Listener {
    public final ApiDispatcher host;

    public BooleanMessageForwarder(ApiDispatcher apiDispatcher) {
        this.host = apiDispatcher;
    }

    @Override
    public final void onStateChanged(boolean z) {
        Handler handler = this.host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
