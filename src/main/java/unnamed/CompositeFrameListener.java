/*
 * Forwards each frame lifecycle callback to a list of listeners, in list order. NoOpEventListener
 * entries are left out when the list is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeFrameListener extends AbstractEventListener {
    /**
     * Filled once in the constructor by copying entries. Later changes to the source list are not
     * seen here.
     */
    public final ArrayList<AbstractEventListener> listeners = new ArrayList<>();

    public CompositeFrameListener(List<AbstractEventListener> list) {
        for (AbstractEventListener eventListener : list) {
            // Dropping no-op listeners means a list made only of them leaves this empty, and every
            // callback then does nothing.
            if (!(eventListener instanceof NoOpEventListener)) {
                this.listeners.add(eventListener);
            }
        }
    }

    @Override
    public final void onBegin(int i) {
        for (AbstractEventListener abstractEventListener : this.listeners) {
            // A listener that throws stops the loop, so the listeners after it miss that callback.
            abstractEventListener.onBegin(i);
        }
    }

    @Override
    public final void onStateChanged(int frameId, CaptureMetadata captureMetadata) {
        for (AbstractEventListener abstractEventListener : this.listeners) {
            abstractEventListener.onStateChanged(frameId, captureMetadata);
        }
    }

    @Override
    public final void onEvent(int frameId, CaptureFailure2 captureFailure) {
        for (AbstractEventListener abstractEventListener : this.listeners) {
            abstractEventListener.onEvent(frameId, captureFailure);
        }
    }

    @Override
    public final void onEnd(int frameId) {
        for (AbstractEventListener abstractEventListener : this.listeners) {
            abstractEventListener.onEnd(frameId);
        }
    }
}
