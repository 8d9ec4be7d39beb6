/*
 * Delivers a failed task's exception to the holder's failure listener. The listener is read and
 * called while holding holder.lock, so code that swaps the listener under that lock waits for
 * delivery to finish, and the exception goes through Preconditions.checkNotNull before the call.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskFailureRunnable implements Runnable {
    public final FailureListenerHolder holder;
    public final Task task;

    public TaskFailureRunnable(FailureListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.holder.lock) {
            OnFailureListener onFailureListener = this.holder.listener;
            Exception exception = this.task.getException();
            Preconditions.checkNotNull(exception);
            onFailureListener.onFailure(exception);
            return;
        }
    }
}
