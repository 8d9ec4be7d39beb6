/*
 * Tears down a screen's active request and session when a session ends, and does nothing if the
 * owner reports no session.
 */
package unnamed;

public final class ScreenLifecycleListener implements UseCaseRequest.Listener {
    public final ScreenOwner owner;

    public ScreenLifecycleListener(ScreenOwner screenOwner) {
        this.owner = screenOwner;
    }

    @Override
    public final void onSessionEnd(UseCaseRequest useCaseRequest) {
        ScreenOwner screenOwner = this.owner;
        // The early return comes before the main thread assertion, so an owner with no session is
        // never checked.
        if (screenOwner.getSession() == null) {
            return;
        }
        // The handle and the session fields are changed only after this main thread assertion.
        ThreadGuard.assertMainThread();
        UseCaseRequest.Handle handle = screenOwner.handle;
        if (handle != null) {
            handle.cancel();
            // Each field is cleared after its cancel or close, so a later call skips the already
            // released handle.
            screenOwner.handle = null;
        }
        SessionHandle sessionHandle = screenOwner.session;
        if (sessionHandle != null) {
            sessionHandle.close();
            screenOwner.session = null;
        }
    }
}
