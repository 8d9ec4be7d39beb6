package unnamed;

import android.os.Bundle;

public final class ListenerEventBridge extends EventListenerStub {
    public final EventListenerHolder listener;

    public ListenerEventBridge(EventListenerHolder eventListenerHolder) {
        this.listener = eventListenerHolder;
    }

    @Override
    public final void dispatchEvent(String str, String str2, Bundle bundle, long j) {
        this.listener.onEvent(str, str2, bundle, j);
    }

    @Override
    public final int getListenerId() {
        return System.identityHashCode(this.listener);
    }
}
