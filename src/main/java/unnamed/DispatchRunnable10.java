/*
 * Runnable that, when run, attaches the captured session adapter to the controller the holder has
 * at that moment.
 */
package unnamed;

import java.util.Objects;

public final class DispatchRunnable10 implements Runnable {

    public final ControllerHolder holder;

    public final CameraCaptureSessionAdapter session;

    public DispatchRunnable10(ControllerHolder controllerHolder, CameraCaptureSessionAdapter sessionAdapter) {
        this.holder = controllerHolder;
        this.session = sessionAdapter;
    }

    @Override
    public void run() {
        ControllerHolder controllerHolder = this.holder;
        // The controller is read at run time, not at construction, and must be non-null then, or
        // NullPointerException is thrown.
        Objects.requireNonNull(controllerHolder.controller);
        controllerHolder.controller.attach(this.session);
    }
}
