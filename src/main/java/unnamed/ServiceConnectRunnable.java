/*
 * Finishes connecting a remote service client once the bound service is handed over. Under the
 * connection's lock, it clears the connecting flag. If the client is not yet connected, it also
 * logs, installs the service, restarts the idle timer and runs pending tasks. Afterwards, when a
 * config flag is on, the client's executor is shut down and cleared.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectRunnable implements Runnable {
    public final RemoteServiceConnection connection;
    public final ConsentAidlService service;

    public ServiceConnectRunnable(RemoteServiceConnection remoteServiceConnection, ConsentAidlService consentAidlService) {
        this.connection = remoteServiceConnection;
        this.service = consentAidlService;
    }

    @Override
    public final void run() {
        RemoteServiceConnection remoteServiceConnection = this.connection;
        // The lock keeps clearing the connecting flag and installing the service together as one
        // step on this connection.
        synchronized (remoteServiceConnection) {
            remoteServiceConnection.connecting = false;
            RemoteServiceClient client = remoteServiceConnection.client;
            // A client that is already connected keeps its current service; only the connecting
            // flag changes.
            if (!client.isConnected()) {
                DiagnosticLogger diagnosticLogger = ((MeasurementRuntime) client.runtime).logger;
                MeasurementRuntime.checkInitialized(diagnosticLogger);
                diagnosticLogger.verboseLog.log("Connected to remote service");
                ConsentAidlService consentAidlService = this.service;
                client.checkThread();
                client.remoteService = consentAidlService;
                client.restartIdleTimer();
                client.runPendingTasks();
            }
        }
        RemoteServiceClient client = this.connection.client;
        if (((MeasurementRuntime) client.runtime).config.isEnabled(null, FlagRegistry.shutdownExecutorFlag)) {
            ExecutorService executorService = client.executor;
            // The null check and the reset to null mean a second run finds no executor and does
            // not call shutdownNow again.
            if (executorService != null) {
                executorService.shutdownNow();
                client.executor = null;
            }
        }
    }
}
