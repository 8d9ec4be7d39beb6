/*
 * Runnable that reopens the camera after an error timeout, but only while the host is still
 * OPENING. In any other state it logs the current state and does nothing.
 */
package unnamed;

public final class CameraReopenTask implements Runnable {
    public final UseCaseHost.StateCallback.ReopenScheduler stateHolder;

    public CameraReopenTask(UseCaseHost.StateCallback.ReopenScheduler stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void run() {
        UseCaseHost.StateCallback.ReopenScheduler state = this.stateHolder;
        if (state.parent.host.currentState != UseCaseHost.InternalState.OPENING) {
            state.parent.host.debugLog("Camera skip reopen at state: " + state.parent.host.currentState, null);
            return;
        }
        state.parent.host.debugLog("Camera onError timeout, reopen it.", null);
        // The state becomes REOPENING before tryOpen, so anything that reads currentState during
        // the open attempt sees the reopen.
        state.parent.host.setState(UseCaseHost.InternalState.REOPENING);
        state.parent.host.openHelper.tryOpen();
    }
}
