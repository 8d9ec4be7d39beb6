/*
 * A grid layout manager whose smooth scrolls use SpeedyScroller from the helpers package instead
 * of the default scroller; the target position must be set before startSmoothScroll.
 */
package st.babyli.babylist.ui.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpeedyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int,
    ) {
        val linearSmoothScroller = st.babyli.babylist.helpers.SpeedyGridLayoutManager.SpeedyScroller(recyclerView, recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
