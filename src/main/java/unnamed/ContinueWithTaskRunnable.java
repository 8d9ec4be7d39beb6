/*
 * Applies a continuation to a finished task and sends a thrown failure or cancellation to the
 * relay or to its completion source. When the continuation returns a task, the relay is attached
 * to that task through three listener registrations on a shared executor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

public final class ContinueWithTaskRunnable implements Runnable {
    public final TaskCompletionRelay relay;
    public final Task task;

    public ContinueWithTaskRunnable(TaskCompletionRelay relay, Task task) {
        this.relay = relay;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskCompletionRelay relay = this.relay;
        Task3 tcs = relay.mTcs;
        Task continuationTask;
        try {
            continuationTask = relay.mContinuation.then(task.l());
        } catch (TaskExecutionException executionException) {
            // When the cause is an Exception, the relay receives that original failure. Any other
            // cause leaves the wrapper itself stored on the completion source.
            if (executionException.getCause() instanceof Exception) {
                relay.onFailure((Exception) executionException.getCause());
                return;
            }
            tcs.setException(executionException);
            return;
        } catch (CancellationException e) {
            // Cancellation is reported through onCanceled rather than stored as an exception.
            relay.onCanceled();
            return;
        } catch (Exception e) {
            tcs.setException(e);
            return;
        }
        // A continuation must return a task. A null result fails the completion source with a
        // NullPointerException.
        if (continuationTask == null) {
            tcs.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        ListenerExecutor executor = TaskExecutorHolder.executor;
        // All three registrations use the single TaskExecutorHolder executor and the same relay.
        continuationTask.f(executor, relay);
        continuationTask.d(executor, relay);
        continuationTask.a(executor, relay);
    }
}
