/*
 * Executor that posts each command to the owning ExecutorHolder's main-looper Handler. Commands
 * run later on the main thread, in post order.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolderMainThreadExecutor implements Executor {
    public final /* synthetic */ ExecutorHolder this$0;

    public ExecutorHolderMainThreadExecutor(ExecutorHolder outer) {
        this.this$0 = outer;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        this.this$0.c.post(command);
    }
}
