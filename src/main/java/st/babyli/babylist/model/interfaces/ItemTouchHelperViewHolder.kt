/*
 * Hooks a view holder implements to react to being selected and to being cleared.
 */
package st.babyli.babylist.model.interfaces

interface ItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
}
