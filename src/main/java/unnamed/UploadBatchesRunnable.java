/*
 * Runnable that holds the monitor of a shared AtomicReference while it asks the uploader's service
 * for upload batches, passing an m6j built from the uploader and that reference. It logs and stops
 * when no service is set, and it logs any RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesRunnable implements Runnable {
    public final v8j uploader;
    /**
     * Serves as the monitor for the whole run and is passed to m6j; notifyAll is called on it
     * after a remote failure.
     */
    public final AtomicReference lock;
    public final ifj batches;
    public final ubj callback;

    public UploadBatchesRunnable(final v8j uploader, final AtomicReference atomicReference, final ifj batches, final ubj callback) {
        this.uploader = uploader;
        this.lock = atomicReference;
        this.batches = batches;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final v8j uploader = this.uploader;
        final AtomicReference atomicReference = this.lock;
        final ifj batches = this.batches;
        final ubj callback = this.callback;
        synchronized (atomicReference) {
            try {
                // Keeps the catch clause valid when the service calls declare no RemoteException
                if (false) {
                    throw (RemoteException) null;
                }
                final tri service = uploader.d;
                if (service == null) {
                    final wti diagnostics = ((kxi) uploader.a).i;
                    kxi.l(diagnostics);
                    diagnostics.f.a("[sgtm] Failed to get upload batches; not connected to service");
                    return;
                }
                // uploader.x() runs only when service.x returns normally.
                service.x(batches, callback, new m6j(uploader, atomicReference));
                uploader.x();
            }
            catch (final RemoteException ex) {
                final wti diagnostics = ((kxi) uploader.a).i;
                kxi.l(diagnostics);
                diagnostics.f.b("[sgtm] Failed to get upload batches; remote exception", ex);
                // notifyAll needs this monitor, which the synchronized block already holds; it
                // wakes any thread waiting on the reference.
                atomicReference.notifyAll();
            }
        }
    }
}
