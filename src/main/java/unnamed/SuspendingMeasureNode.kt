/*
 * Lets coroutines wait for layout constraints, then turns them into a size description. measure
 * records each incoming constraints value, resumes suspended load callers once the value is no
 * longer pending, and places the single child at its measured size. load suspends while the
 * recorded value is pending, then maps its max width and height to a ScaleType, treating
 * Int.MAX_VALUE as unspecified.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendingMeasureNode : PageLoader, MeasureNode {

    private var state: Long = 0L

    /**
     * Continuations of suspended load calls; the list is swapped for a new one, never cleared in
     * place, when they are resumed.
     */
    private var waiters = arrayListOf<CancellableContinuation<Unit>>()

    override fun measure(
        scope: MeasureScope,
        measurable: ConstraintMeasurable,
        constraints: Long,
    ): MeasureResult {
        // Recorded before the child is measured, so resumed loaders see the same constraints the
        // child receives.
        setStateAndResume(constraints)

        val placeable: FlexItem = measurable.measure(constraints)
        val width = placeable.width
        val height = placeable.height
        return scope.layout(width, height, FlexItemPlacement(placeable, 1))
    }

    override suspend fun load(): ScaleType {
        // Suspend until setStateAndResume() receives constraints that are no longer pending.
        if (Constraints.isPending(state)) {
            var waiter: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    waiter = continuation
                    waiters.add(continuation)
                }
            } finally {
                // Covers cancellation; after a normal resume the continuation sits in the
                // swapped-out list, so this removal finds nothing.
                waiters.remove(waiter)
            }
        }

        // Read once so both axes come from the same snapshot.
        val currentState = state
        return with(PixelDefaults) {
            ScaleType(
                width = when (val maxWidth = Constraints.maxWidth(currentState)) {
                    Int.MAX_VALUE -> SizeDimension.Unspecified
                    else -> {
                        maxWidth.checkPx()
                        SizeDimension.Fixed(maxWidth)
                    }
                },
                height = when (val maxHeight = Constraints.maxHeight(currentState)) {
                    Int.MAX_VALUE -> SizeDimension.Unspecified
                    else -> {
                        maxHeight.checkPx()
                        SizeDimension.Fixed(maxHeight)
                    }
                },
            )
        }
    }

    fun setStateAndResume(newState: Long) {
        state = newState

        if (!Constraints.isPending(newState)) {
            if (waiters.isNotEmpty()) {
                // Swapping the list first means waiters added while these resume go into the fresh
                // list rather than the one being iterated.
                val thisWaiters = waiters
                waiters = ArrayList()

                for (waiter in thisWaiters) {
                    waiter.resume(Unit)
                }
            }
        }
    }
}
