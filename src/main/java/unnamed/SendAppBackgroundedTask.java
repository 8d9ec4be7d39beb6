/*
 * Runnable that tells the connected consent service the app has gone to the background, passing
 * the held payload. Without a service it logs a warning and returns. On success it refreshes the
 * connection timeout, and a RemoteException is logged as an error instead of being thrown.
 */
package unnamed;

import android.os.RemoteException;

public final class SendAppBackgroundedTask implements Runnable {
  public final ParcelPayload callback;
  public final ServiceConnectionHolder connectionHolder;

  public SendAppBackgroundedTask(ServiceConnectionHolder connectionHolder, ParcelPayload parcelPayload) {
    this.callback = parcelPayload;
    this.connectionHolder = connectionHolder;
  }

  @Override
  public void run() {
    ServiceConnectionHolder connectionHolder = this.connectionHolder;
    MeasurementRuntime measurementRuntime = (MeasurementRuntime) connectionHolder.runtime;
    ConsentAidlService consentAidlService = connectionHolder.service;
    // checkLogger is called before the logger is used, on both failure paths.
    if (consentAidlService == null) {
      DiagnosticLogger diagnosticLogger = measurementRuntime.logger;
      MeasurementRuntime.checkLogger(diagnosticLogger);
      diagnosticLogger.warn.log("Failed to send app backgrounded");
      return;
    }
    try {
      // keeps the RemoteException handler valid when the service methods declare no checked exceptions
      if (false) {
        throw (RemoteException) null;
      }
      consentAidlService.sendAppBackgrounded(this.callback);
      // The timeout is refreshed only after the service call returns normally.
      connectionHolder.refreshTimeout();
      return;
    }
    catch (RemoteException remoteException) {
      DiagnosticLogger diagnosticLogger = measurementRuntime.logger;
      MeasurementRuntime.checkLogger(diagnosticLogger);
      diagnosticLogger.error.logWithArg("Failed to send app backgrounded to the service", remoteException);
    }
  }
}
