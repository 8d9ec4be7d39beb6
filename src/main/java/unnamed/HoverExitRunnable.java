/*
 * Deferred task that sends the host view's last hover event on as a hover exit if it still is one,
 * and logs an error otherwise.
 */
package unnamed;

import android.view.MotionEvent;

public final class HoverExitRunnable implements Runnable {
    public final HostView view;

    public HoverExitRunnable(HostView hostView) {
        this.view = hostView;
    }

    @Override
    public final void run() {
        HostView hostView = this.view;
        // The flag is cleared whichever branch runs, and a null lastHoverEvent fails at getClass.
        hostView.hoverExitPending = false;
        MotionEvent motionEvent = hostView.lastHoverEvent;
        motionEvent.getClass();
        // 10 is MotionEvent.ACTION_HOVER_EXIT
        if (motionEvent.getActionMasked() == 10) {
            hostView.sendHoverExit(motionEvent);
        } else {
            Logger4.error("The ACTION_HOVER_EXIT event was not cleared.");
        }
    }
}
