/*
 * Callback asking for a drag to begin on a possibly null view holder.
 */
package st.babyli.babylist.model.interfaces

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
