/*
 * Runs a delegate Runnable and, when it throws an Exception, passes it to the owning task's outer
 * object through reportError before rethrowing it. Errors and other non-Exception throwables pass
 * through unreported.
 */
package unnamed;

public final class ExceptionReportingRunnable2 implements Runnable
{
    public final Runnable delegate;
    public final ReportingExecutor.Task owner;
    
    public ExceptionReportingRunnable2(final Runnable delegate, final ReportingExecutor.Task owner) {
        this.delegate = delegate;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final Runnable delegate = this.delegate;
        try {
            delegate.run();
        }
        catch (final Exception ex) {
            this.owner.this$0.reportError(ex);
            // Rethrown so the caller still sees the failure after it is reported.
            throw ex;
        }
    }
}
