/*
 * Handles an activity pause on the controller: it logs the pause time and schedules a
 * DeferredSessionRunnable to run 2000 ms later on the session timer's handler. When the runtime
 * config is enabled, it also cancels the error callback's task.
 */
package unnamed;

public final class ActivityPausedRunnable implements Runnable {
    public final long timestamp;
    public final HandlerTaskController owner;

    public ActivityPausedRunnable(HandlerTaskController handlerTaskController, long j) {
        this.timestamp = j;
        this.owner = handlerTaskController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HandlerTaskController handlerTaskController = this.owner;
        handlerTaskController.checkOnWorkerThread();
        handlerTaskController.ensureHandler();
        MeasurementRuntime runtime = (MeasurementRuntime) handlerTaskController.runtime;
        DiagnosticLogger logger = runtime.logger;
        MeasurementRuntime.requireInitialized(logger);
        logger.verbose.logWithArg("Activity paused, time", this.timestamp);
        SessionTimer sessionTimer = handlerTaskController.timeoutCallback;
        HandlerTaskController timerOwner = sessionTimer.controller;
        ((MeasurementRuntime) timerOwner.runtime).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        DeferredSessionRunnable deferredRunnable = new DeferredSessionRunnable(sessionTimer, currentTimeMillis, this.timestamp);
        // The runnable is stored on the timer before it is posted. It gets both the time read now
        // and the pause timestamp, so a pause stamped 1000 that is handled at 1250 passes 1250 and
        // 1000.
        sessionTimer.pendingRunnable = deferredRunnable;
        timerOwner.handler.postDelayed(deferredRunnable, 2000L);
        if (runtime.config.isEnabled()) {
            handlerTaskController.errorCallback.task.cancel();
        }
    }
}
