/*
 * Pairs a list of vnc events with a MotionEvent that may be reassigned.
 */
package unnamed

import android.view.MotionEvent

class MotionEventBatch(events: ArrayList<vnc>, motionEvent: MotionEvent) {
    val events: List<vnc> = events
    var motionEvent: MotionEvent = motionEvent
}
