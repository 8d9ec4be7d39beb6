/*
 * Lets a worker thread fill the shared AtomicReference from the remote service while another
 * thread waits on the same object. run holds the reference's monitor throughout and stores the
 * fetched properties. It notifies in finally, so the waiter wakes whether the fetch worked, was
 * skipped or failed.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches all user properties from the connected service into the shared reference and
 * notifies the threads waiting on it.
 */
public final class FetchUserPropertiesTask implements Runnable {

    public final AtomicReference result;
    public final ifj lock;
    public final v8j service;

    public FetchUserPropertiesTask(v8j service, AtomicReference atomicReference, ifj parcelPayload) {
        this.result = atomicReference;
        this.lock = parcelPayload;
        this.service = service;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.result;
        // Holding this monitor is required for notify() below. Without it, notify throws
        // IllegalMonitorStateException.
        synchronized (atomicReference) {
            try {
                try {
                    v8j service = this.service;
                    tri consentAidlService = service.d;
                    // When not connected, the reference keeps its previous value and only a log
                    // entry is written.
                    if (consentAidlService == null) {
                        wti diagnosticLogger = ((kxi) service.a).i;
                        kxi.l(diagnosticLogger);
                        diagnosticLogger.f.a("Failed to get all user properties; not connected to service");
                    } else {
                        // The result is stored before x() runs, so a waiter never misses it.
                        atomicReference.set(consentAidlService.Z(this.lock, true));
                        this.service.x();
                    }
                } catch (RemoteException e) {
                    wti diagnosticLogger2 = ((kxi) this.service.a).i;
                    kxi.l(diagnosticLogger2);
                    diagnosticLogger2.f.b("Failed to get all user properties; remote exception", e);
                }
            } finally {
                // notify wakes only one thread waiting on the reference.
                this.result.notify();
            }
        }
    }
}
