/*
 * Runnable that hands one app-launch batch to the uploader's service. With no service it logs and
 * stops; otherwise it sends the batch and then calls the follow-ups on the runtime and the
 * uploader.
 */
package unnamed;

import android.os.RemoteException;

public final class AppLaunchSender implements Runnable {
    public final ifj batch;
    public final v8j uploader;

    public AppLaunchSender(v8j uploader, ifj batch) {
        this.batch = batch;
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        v8j uploader = this.uploader;
        tri service = uploader.d;
        kxi measurementRuntime = (kxi) uploader.a;
        // run returns here without retrying, and this method does nothing further with the batch.
        if (service == null) {
            wti diagnostics = measurementRuntime.i;
            kxi.l(diagnostics);
            diagnostics.f.a("Discarding data. Failed to send app launch");
            return;
        }
        try {
            // Keeps the catch clause valid when the service calls declare no RemoteException
            if (false) {
                throw (RemoteException) null;
            }
            ifj batch = this.batch;
            eei settings = measurementRuntime.g;
            gri flag = kri.l1;
            // uploader.o receives the batch first only while settings.u reports flag kri.l1 as on.
            if (settings.u(null, flag)) {
                uploader.o(service, null, batch);
            }
            service.e(batch);
            measurementRuntime.p().n();
            uploader.x();
        } catch (RemoteException e) {
            wti diagnostics = measurementRuntime.i;
            kxi.l(diagnostics);
            diagnostics.f.b("Failed to send app launch to the service", e);
        }
    }
}
