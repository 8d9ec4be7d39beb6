/*
 * Runnable that logs a fixed service-disconnected message through the captured ServiceLogger each
 * time it runs.
 */
package unnamed;

public final class ServiceDisconnectedLogger implements Runnable {
    public final ServiceLogger logger;

    public ServiceDisconnectedLogger(ServiceLogger serviceLogger) {
        this.logger = serviceLogger;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.logger.log("Service disconnected");
    }
}
