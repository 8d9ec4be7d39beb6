/*
 * Runnable whose kind selects one of two camera tasks. The first waits for a session update and
 * links the result to a caller's callback; the other clears a view's pending surface request and
 * cancels its preview state updater. Both payload and callback are typed by kind and cast inside
 * run.
 */
package unnamed;

public final class SessionWaitTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object callback;

    public SessionWaitTask(int kind, Object payload, Object callback) {
        this.kind = kind;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object callback = this.callback;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                SessionConnection sessionConnection = (SessionConnection) payload;
                FutureAdapter.CameraDeviceCallback status = (FutureAdapter.CameraDeviceCallback) callback;
                // The id is read when run executes, so the wait targets the session update that is
                // current at that moment.
                long sessionUpdateId = sessionConnection.getSessionUpdateId();
                FutureAdapter.CameraDeviceCallback innerCallback = new FutureAdapter.CameraDeviceCallback<>();
                FutureAdapter.CallbackFuture listenableFuture = new FutureAdapter.CallbackFuture<>(innerCallback);
                innerCallback.future = listenableFuture;
                // The callback's tag starts as a class and becomes a string naming the update id
                // only after submit returns without throwing.
                innerCallback.tag = PreconditionThrower.class;
                try {
                    sessionConnection.submit(new WaitForUpdateRequest(sessionUpdateId, innerCallback));
                    innerCallback.tag = "waitForSessionUpdateId:" + sessionUpdateId;
                } catch (Exception e) {
                    listenableFuture.setException(e);
                }
                // Whatever the outcome, the inner future and the caller's callback are passed
                // together to Futures.propagate.
                Futures.propagate(true, listenableFuture, status, SingletonProvider2.getInstance());
                return;
            }
            default: {
                androidx.camera.view.e cameraView = (androidx.camera.view.e) payload;
                SurfaceCallback expected = (SurfaceCallback) callback;
                SurfaceCallback current = cameraView.h;
                // Only forget the pending request if it is the one that completed
                if (current != null && current == expected) {
                    cameraView.h = null;
                    cameraView.g = null;
                }
                // The preview state updater is cancelled and cleared whether or not the surface
                // request matched.
                PreviewStateUpdater previewStateUpdater = cameraView.l;
                if (previewStateUpdater != null) {
                    previewStateUpdater.cancelAndNotify();
                    cameraView.l = null;
                    return;
                }
                return;
            }
        }
    }
}
