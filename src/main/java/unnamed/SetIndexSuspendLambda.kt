package unnamed

/**
 * Suspending call that snaps the owner to the stored item index with a scroll offset of 0.
 */
class SetIndexSuspendLambda(
    private val owner: SessionStore3,
    private val index: Int,
) {
    suspend operator fun invoke(scope: ScrollingScope) {
        owner.snapToItem(index, 0, true)
    }
}
