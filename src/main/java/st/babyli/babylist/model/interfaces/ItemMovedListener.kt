/*
 * Drag-and-drop contract for RecyclerView rows: predicates gate starting a drag, dropping over a
 * target and moving, then position moves and the final drop are reported.
 */
package st.babyli.babylist.model.interfaces

import androidx.recyclerview.widget.RecyclerView

interface ItemMovedListener {
    fun canStartDrag(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Boolean
    fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean
    fun canMoveItem(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean
    fun onItemMove(fromPosition: Int, toPosition: Int)
    /**
     * The view holder may be null.
     */
    fun onItemDrop(viewHolder: RecyclerView.ViewHolder?)
}
