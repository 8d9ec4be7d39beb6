/*
 * When run, passes the stored exception to the errorListener reached through the owner's callback.
 * Nothing is caught here, so a listener exception propagates to the running thread.
 */
package unnamed;

public final class FailureNotifier implements Runnable {
    public final HandlerDispatcher owner;
    public final Exception exception;

    public FailureNotifier(HandlerDispatcher owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public final void run() {
        ReportingOwner.ErrorReporter2 errorReporter2 = this.owner.callback;
        int value = CrcTables.VALUE;

        errorReporter2.this$0.errorListener.onError(this.exception);
    }
}
