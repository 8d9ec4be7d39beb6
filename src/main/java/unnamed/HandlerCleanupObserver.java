/*
 * On ON_DESTROY, removes any pending posts of cleanupTask from the handler and unregisters itself
 * from the sender's lifecycle, so it receives no later events; all other events are ignored.
 */
package unnamed;

import android.os.Handler;

public final class HandlerCleanupObserver implements ValueReceiver {
    public final Handler handler;
    public final FlagResetTask cleanupTask;

    public HandlerCleanupObserver(Handler handler, FlagResetTask cleanupTask) {
        this.handler = handler;
        this.cleanupTask = cleanupTask;
    }

    @Override
    public final void onAction(LifecycleOwner sender, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacks(cleanupTask);
            sender.getLifecycle().removeObserver(this);
        }
    }
}
