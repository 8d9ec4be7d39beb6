/*
 * Runnable that, while holding the monitor of the shared AtomicReference, asks the service in
 * measurementService.d for trigger URIs. It passes the payload, the bundle and a k6j built around
 * the same reference. If no service is set, it logs and returns. If the remote call throws
 * RemoteException, it logs and wakes every thread waiting on the reference.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUriRequestTask implements Runnable {
    public final v8j measurementService;
    public final AtomicReference atomicReference;
    public final ifj parcelPayload;
    public final Bundle bundle;

    public TriggerUriRequestTask(v8j measurementService, AtomicReference atomicReference, ifj parcelPayload, Bundle bundle) {
        this.measurementService = measurementService;
        this.atomicReference = atomicReference;
        this.parcelPayload = parcelPayload;
        this.bundle = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        v8j measurementService = this.measurementService;
        AtomicReference atomicReference = this.atomicReference;
        ifj parcelPayload = this.parcelPayload;
        Bundle bundle = this.bundle;
        // Holding this monitor is required for the notifyAll call below.
        synchronized (atomicReference) {
            try {
                // Keeps the RemoteException handler reachable for the compiler.
                if (false) {
                    throw (RemoteException) null;
                }
                tri consentAidlService = measurementService.d;
                // On this path the reference gets no notifyAll.
                if (consentAidlService == null) {
                    wti diagnosticLogger = ((kxi) measurementService.a).i;
                    kxi.l(diagnosticLogger);
                    diagnosticLogger.f.a("Failed to request trigger URIs; not connected to service");
                    return;
                }
                consentAidlService.s(parcelPayload, bundle, new k6j(atomicReference));
                // Runs only after s returns without throwing.
                measurementService.x();
            } catch (RemoteException e) {
                wti diagnosticLogger2 = ((kxi) measurementService.a).i;
                kxi.l(diagnosticLogger2);
                diagnosticLogger2.f.b("Failed to request trigger URIs; remote exception", e);
                atomicReference.notifyAll();
            }
        }
    }
}
