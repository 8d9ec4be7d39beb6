package st.babyli.babylist.ui.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.SpeedySmoothScroller

class SpeedyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * Each call builds a new SpeedySmoothScroller targeting the requested position and passes it
     * to I0.
     */
    override fun H0(
        recyclerView: RecyclerView,
        position: Int,
    ) {
        val linearSmoothScroller: SpeedySmoothScroller = SpeedySmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        I0(linearSmoothScroller)
    }
}
