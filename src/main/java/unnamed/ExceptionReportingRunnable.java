/*
 * Deferred error report: when run, it wraps the stored exception's message, not the exception
 * itself, in a ReportedError and passes that to the listener.
 */
package unnamed;

public final class ExceptionReportingRunnable
        implements Runnable {
    public final ErrorListener listener;
    public final Exception exception;

    public ExceptionReportingRunnable(ErrorListener paramListener, Exception paramException) {
        this.listener = paramListener;
        this.exception = paramException;
    }

    @Override
    public final void run() {
        // Only the message is kept; the exception's type and stack trace are dropped, and a null
        // message is passed on as null.
        ReportedError localError = new ReportedError(this.exception.getMessage());
        this.listener.onError(localError);
    }
}
