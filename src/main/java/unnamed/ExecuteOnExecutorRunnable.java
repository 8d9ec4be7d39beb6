/*
 * When run, hands the task and its callback to the owner's delegate executor, wrapped in a
 * TaskRunnable constructed with first argument 1.
 */
package unnamed;

public final class ExecuteOnExecutorRunnable implements Runnable {
    public final ExecutorWrapper owner;
    public final Runnable task;
    public final TaskCallback callback;

    public ExecuteOnExecutorRunnable(ExecutorWrapper owner, Runnable runnable, TaskCallback callback) {
        this.owner = owner;
        this.task = runnable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.delegate.execute(new TaskRunnable(1, this.task, this.callback));
    }
}
