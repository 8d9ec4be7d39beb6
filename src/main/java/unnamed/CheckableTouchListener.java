/*
 * Forwards touch events to the GestureDetector only while the touched view is checked. Otherwise
 * it returns false, so the touch is reported as not consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public CheckableTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        // This cast assumes the listener is attached only to views that implement Checkable; any
        // other view throws ClassCastException.
        Checkable view = (Checkable) v;
        boolean eventStatus = false;
        if (view.isChecked()) {
            eventStatus = gestureDetector.onTouchEvent(ev);
        }

        return eventStatus;
    }
}
