/*
 * Suspending wrapper that tells the review media adapter that all of its data changed.
 */
package unnamed

class NotifyDataSetChangedCoroutine(
    private val adapter: PendingReviewMediaAdapter,
) {
    suspend fun run() {
        adapter.notifyDataSetChanged()
    }
}
