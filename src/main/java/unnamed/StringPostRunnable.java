/*
 * When run, forwards its stored message to onError on the error reporter reached through the
 * owning client's reporter.
 */
package unnamed;

public final class StringPostRunnable implements Runnable {
    public final String message;
    public final ReportingClient owner;

    public StringPostRunnable(ReportingClient owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        ReportingOwner.ErrorReporter2 reporter = this.owner.reporter;
        int i = CrcTables.initialValue;
        // Each link in owner.reporter.outer.errorReporter must be non-null when run is called.
        reporter.outer.errorReporter.onError(this.message);
    }
}
