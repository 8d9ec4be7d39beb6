package st.babyli.babylist.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/**
 * ViewPager that catches and logs exceptions thrown while handling touch events.
 */
class GalleryViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * An IllegalArgumentException from the pager is handed to a_2.a.e. The event is then reported
     * as not intercepted.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {

            if (event != null) {

                val actionIndex: Int = event.actionIndex
                val pointerId: Int = event.getPointerId(actionIndex)
                val pointerIndex: Int = event.findPointerIndex(pointerId)

                // findPointerIndex returns -1 when the id is absent from this event. Such events
                // are consumed without reaching the pager.
                if (pointerIndex < 0) {

                    Timber.e("Error processing scroll; pointer index for id %d not found.", pointerId)
                    // Do not pass an event without a valid pointer index on to the ViewPager
                    return true
                }

                // Let the ViewPager handle the event
                return super.onTouchEvent(event)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Reached for a null event or after a caught exception. The event is still reported as
        // consumed.
        return true
    }
}
