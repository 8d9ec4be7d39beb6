package unnamed

import kotlin.jvm.internal.Ref

/**
 * Calls [DismissState.updateRange] with the captured start and end refs.
 */
internal class ApplyDurationAction(
    private val owner: DismissState,
    private val startRef: Ref.LongRef,
    private val endRef: Ref.LongRef,
) : () -> Unit {
    override fun invoke() {
        // The refs themselves are passed, so later writes to them stay visible.
        owner.updateRange(startRef, endRef)
    }
}
