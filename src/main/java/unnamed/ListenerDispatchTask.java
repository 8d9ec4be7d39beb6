package unnamed;

import java.util.ArrayList;

public final class ListenerDispatchTask implements Runnable {
    public final NetworkObserver owner;

    public ListenerDispatchTask(NetworkObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Listeners take no action here; each one is only checked for null.
        for (NetworkObserver.Listener listener : (ArrayList<NetworkObserver.Listener>) owner.listeners) {
            // A null listener throws NullPointerException and stops the loop for the ones after
            // it.
            listener.getClass();
        }
    }
}
