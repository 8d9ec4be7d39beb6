/*
 * Combines the outcomes of a fixed number of tasks into one task source. Each success, failure or
 * cancel callback bumps its own counter under a shared lock, then calls checkCompletion to see
 * whether every expected outcome has arrived. Once all have, the source completes: with an
 * ExecutionException if any task failed, otherwise canceled if any was canceled, otherwise with a
 * null result.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class AllTasksCompletionListener<T> implements OnSuccessListener, FailureListener, CanceledListener {
    public final int expectedCount;
    public final Task3 taskSource;
    public final Object lock;
    public int successCount;
    public int failureCount;
    public int cancelCount;
    /**
     * Holds only the latest failure; earlier failures are replaced here but still counted in
     * failureCount.
     */
    public Exception exception;
    public boolean canceled;

    public AllTasksCompletionListener(int expectedCount, Task3 taskSource) {
        this.expectedCount = expectedCount;
        this.taskSource = taskSource;
        this.lock = new Object();
    }

    @Override
    public final void onSuccess(Object result) {
        Object object = this.lock;
        synchronized (object) {
            this.successCount++;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        Object object = this.lock;
        synchronized (object) {
            this.failureCount++;
            this.exception = exception;
            checkCompletion();
        }
    }

    @Override
    public final void onCanceled() {
        Object object = this.lock;
        synchronized (object) {
            this.cancelCount++;
            this.canceled = true;
            checkCompletion();
        }
    }

    public final void checkCompletion() {
        // Equality makes completion fire once, when the last expected outcome arrives. For
        // example, with expectedCount 3 and one failure, the message reads "1 out of 3 underlying
        // tasks failed". Each callback above calls this while holding lock.
        if (this.successCount + this.failureCount + this.cancelCount == this.expectedCount) {
            Task3 taskSource = this.taskSource;
            if (this.exception != null) {
                taskSource.setException(new ExecutionException(this.failureCount + " out of " + this.expectedCount + " underlying tasks failed" , this.exception));
            } else if (this.canceled) {
                taskSource.setCanceled();
            } else {
                taskSource.setResult(null);
            }
        }
    }
}
