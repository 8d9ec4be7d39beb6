/*
 * GridLayoutManager whose smooth scrolls run much faster than the default. smoothScrollToPosition
 * hands each request to a new SpeedyScroller, which spends 1 ms per inch of travel.
 */
package st.babyli.babylist.helpers

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    companion object {
        /**
         * Milliseconds spent per inch of scrolling; the base LinearSmoothScroller uses a larger
         * value.
         */
        private val MILLISECONDS_PER_INCH: Float = 1f
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller = SpeedyScroller(recyclerView, recyclerView.context)
        linearSmoothScroller.setTargetPosition(position)
        startSmoothScroll(linearSmoothScroller)
    }

    class SpeedyScroller(view: RecyclerView, context: Context) : LinearSmoothScroller(context) {

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return super.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // At 480 dpi this gives 1/480 ms per pixel, so a 1000-pixel scroll takes only about 2
            // ms.
            return (MILLISECONDS_PER_INCH / displayMetrics.densityDpi)
        }
    }
}
