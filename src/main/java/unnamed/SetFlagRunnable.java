/*
 * Stores a new connected flag in the owner's connectivity state. It notifies the listener only
 * when the value differs from the previous one.
 */
package unnamed;

public final class SetFlagRunnable implements Runnable {
    public final ConnectivityStateOwner owner;
    public final boolean connected;

    public SetFlagRunnable(ConnectivityStateOwner connectivityStateOwner, boolean z) {
        this.owner = connectivityStateOwner;
        this.connected = z;
    }

    @Override
    public final void run() {
        ThreadGuard.check();
        ConnectivityMonitor.ConnectivityState connectivityState = this.owner.connectivityState;
        boolean wasConnected = connectivityState.connected;
        connectivityState.connected = this.connected;
        // Comparing with the old value drops repeat notifications: setting true twice calls
        // onChanged once.
        if (wasConnected != this.connected) {
            connectivityState.listener.onChanged(this.connected);
        }
    }
}
