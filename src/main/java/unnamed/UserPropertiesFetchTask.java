/*
 * Runnable that fetches user properties from the connected consent service and hands a Bundle to
 * the responder through the session store, from the finally block. Each returned attribute becomes
 * one entry keyed by its name, typed by its first non-null value among string, long and double.
 * Without a service, or on a RemoteException, it logs an error and the responder gets the empty
 * bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.List;

public final class UserPropertiesFetchTask implements Runnable {
  public final String appId;
  public final String origin;
  public final ParcelPayload listener;
  public final boolean includeInternal;
  public final ResultCallback responder;
  public final ServiceConnectionHolder connectionHolder;

  public UserPropertiesFetchTask(ServiceConnectionHolder connectionHolder, String str, String str2, ParcelPayload parcelPayload, boolean bl, ResultCallback resultCallback) {
    this.appId = str;
    this.origin = str2;
    this.listener = parcelPayload;
    this.includeInternal = bl;
    this.responder = resultCallback;
    this.connectionHolder = connectionHolder;
  }

  @Override
  public void run() {
    String appId = this.appId;
    ResultCallback responder = this.responder;
    ServiceConnectionHolder connectionHolder = this.connectionHolder;
    MeasurementRuntime measurementRuntime = (MeasurementRuntime) connectionHolder.runtime;
    // The bundle starts empty so every failure path, including the early return, still has a
    // bundle to deliver.
    Bundle bundle = new Bundle();
    try {
      // keeps the RemoteException handler valid when the service methods declare no checked exceptions
      if (false) {
        throw (RemoteException) null;
      }
      ConsentAidlService consentAidlService = connectionHolder.service;
      String origin = this.origin;
      if (consentAidlService == null) {
        DiagnosticLogger diagnosticLogger = measurementRuntime.logger;
        MeasurementRuntime.checkLogger(diagnosticLogger);
        diagnosticLogger.error.logWithArgs("Failed to get user properties; not connected to service", appId, origin);
        return;
      }
      List list = consentAidlService.getUserProperties(appId, origin, this.includeInternal, this.listener);
      // Results are collected in a separate bundle and swapped in only after the loop completes,
      // so an exception part way through leaves the delivered bundle empty.
      Bundle bundle2 = new Bundle();
      // A null list counts as success: an empty bundle is delivered, and the timeout is still
      // refreshed.
      if (list != null) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          UserAttribute attribute = (UserAttribute) iterator.next();
          String string2 = attribute.stringValue;
          String string3 = attribute.name;
          // The string value wins over long, and long over double; an attribute with all three
          // null is dropped. A repeated name overwrites the earlier entry, so the last one wins.
          if (string2 != null) {
            bundle2.putString(string3, string2);
            continue;
          }
          Long l = attribute.longValue;
          if (l != null) {
            bundle2.putLong(string3, l.longValue());
            continue;
          }
          Double d = attribute.doubleValue;
          if (d == null) continue;
          bundle2.putDouble(string3, d.doubleValue());
        }
      }
      bundle = bundle2;
      // The timeout is refreshed only after a successful fetch.
      connectionHolder.refreshTimeout();
    }
    catch (RemoteException remoteException) {
      DiagnosticLogger diagnosticLogger = measurementRuntime.logger;
      MeasurementRuntime.checkLogger(diagnosticLogger);
      diagnosticLogger.error.logWithArgs("Failed to get user properties; remote exception", appId, remoteException);
    }
    finally {
      // This runs on every path, including the early return, so the responder always gets exactly
      // one bundle unless the store call itself throws.
      SessionStore sessionStore = measurementRuntime.store;
      MeasurementRuntime.checkStore(sessionStore);
      sessionStore.deliverBundle(responder, bundle);
    }
  }
}
