/*
 * Declares a camera capture session contract: a flow of SessionState values and registration of
 * callback lists. Its default methods for options, torch and preview do nothing unless an
 * implementation overrides them.
 */
package unnamed;

import java.util.ArrayList;

public interface CaptureSession extends CameraSessionBase, CameraComponent.Listener {
    enum SessionState {
        RELEASED(false),

        RELEASING(true),

        CLOSED(false),

        PENDING_OPEN(false),

        CLOSING(true),

        OPENING(true),

        OPEN(true),

        CONFIGURED(true);

        /**
         * False only for RELEASED, CLOSED and PENDING_OPEN; every other state counts as active.
         */
        public final boolean isActive;

        SessionState(boolean isActive) {
            this.isActive = isActive;
        }
    }

    SurfaceCallback getDeviceHolder();

    CameraInfoImpl getStateHolder();

    @Override
    default ItemSource getSessionState() {
        return this.getStateHolder();
    }

    StateFlow<SessionState> getStateFlow();

    void addCallbacks(ArrayList callbacks);

    void removeCallbacks(ArrayList callbacks);

    default void setRequestOptions(CaptureRequestOptions options) {
    }

    default CaptureRequestOptions getOptions() {
        return CaptureRequestOptionsDefaults.DEFAULT;
    }

    default void setTorchEnabled(boolean enabled) {
    }

    /**
     * Idle means the session state source reports default index 0.
     */
    default boolean isSessionIdle() {
        return (getSessionState().getDefaultIndex() == 0);
    }

    default boolean isSupported() {
        return true;
    }

    default void setPreviewEnabled(boolean z) {
    }
}
