/*
 * Derives one result task from two input tasks. A single CombinedListener, holding the completion
 * source, a fresh AtomicBoolean and the reset holder, is passed to both inputs along with one
 * shared executor. The completion source's task is returned immediately.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskCombiner {
    public static final GetCredentialRequestHolder DIRECT_EXECUTOR = new GetCredentialRequestHolder();

    public static Task3 firstSucceeded(Task task1, Task task2) {
        ResetHolder resetHolder = new ResetHolder();
        CompletionSource completionSource = new CompletionSource(resetHolder.holder);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        CombinedListener listener = new CombinedListener(completionSource, atomicBoolean, resetHolder);
        // Both inputs get the same listener instance, so the flag and the completion source are
        // shared between them.
        task1.j(DIRECT_EXECUTOR, listener);
        task2.j(DIRECT_EXECUTOR, listener);
        return completionSource.task;
    }
}
