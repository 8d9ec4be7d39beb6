/*
 * Continuation listener that sends a source task's outcome to a pending result task. Completion
 * runs a continue-with-task step on the given executor. Cancellation, failure and success are
 * copied straight to the result task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCompletionRelay<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, FailureListener, CompletionListener, CancelListener {
    public final Executor executor;
    public final TaskContinuation continuation;
    public final PendingTask resultTask;

    public TaskCompletionRelay(Executor executor, TaskContinuation continuation, PendingTask resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public final void onComplete(Task task) {
        // The continuation runs on the caller's executor, not on the thread that completed the
        // task.
        this.executor.execute(new ContinueWithTaskRunnable(this, task));
    }

    @Override
    public final void onCanceled() {
        // trySetCanceled, unlike setException and setResult, tries to cancel and returns without
        // effect when the task already has an outcome.
        this.resultTask.trySetCanceled();
    }

    @Override
    public final void onFailure(Exception exc) {
        this.resultTask.setException(exc);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.resultTask.setResult(result);
    }
}
