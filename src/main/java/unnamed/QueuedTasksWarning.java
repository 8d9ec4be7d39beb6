/*
 * Delayed task on the service connection manager's runtime whose warnLongQueue logs a warning that
 * tasks have been queued a long time.
 */
package unnamed;

public final class QueuedTasksWarning extends DelayedTask {
  public final ServiceConnectionManager owner;

  public QueuedTasksWarning(ServiceConnectionManager owner, MeasurementRuntime runtime) {
    super(runtime);
    this.owner = owner;
  }

  @Override
  public final void warnLongQueue() {
    MeasurementRuntime runtime = (MeasurementRuntime) this.owner.runtime;
    // The logger is checked for initialization before its warning channel is used.
    MeasurementRuntime.checkInitialized(runtime.logger);
    DiagnosticLogger diagnosticLogger = runtime.logger.warning;
    diagnosticLogger.log("Tasks have been queued for a long time");
  }
}
