/*
 * Forwards one position to the given adapter's notifyItemChanged.
 */
package unnamed

fun notifyItemChangedAction(adapter: PendingReviewMediaAdapter, position: Int) {
    adapter.notifyItemChanged(position)
}
