/*
 * Re-applies a camera session's stored config when the session reports that it has opened, but
 * only if the state is still OPENED, which is checked under the session lock.
 */
package unnamed;

public final class StateOpenHelper {
    public final CameraSession connection;

    public StateOpenHelper(CameraSession connection) {
        this.connection = connection;
    }

    public final void notifyOpened() {
        CameraSession session = this.connection;
        synchronized (session.lock) {
            if (session.state == CameraSession.State.OPENED) {
                session.applyConfig(session.config);
            }
        }
    }
}
