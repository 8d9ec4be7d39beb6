package unnamed

// Snaps the offset back to zero and clears the pending reset flag.
class ResetPlaybackLambda(private val owner: SwipeRevealController) {
    suspend fun invoke() {
        // snapTo stops any running animation before the stored offset is set to zero.
        owner.offsetAnimatable.snapTo(LayoutMath(0L))
        owner.setOffset(0L)
        owner.setResetPending(false)
    }
}
