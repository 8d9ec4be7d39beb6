/*
 * Ties nested scrolling to a shared FlingState progress animatable that runs between 0 and 1.
 * onPostScroll records in shouldFling whether a child scroll left positive vertical scroll unused.
 * onPreScroll consumes vertical drag and launches ProgressAnimationLambda to move the progress.
 * onPreFling animates the progress to 1 or 0 depending on the fling direction.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * handle nested scrolling with fling/sticky behavior with no fling if scrolling a different way.
 */
class FlingScrollHelper(private var flingState: FlingState) : DelegatingNode(), ObserverScope, NestedScrollConnection {

    private val scrollHelper = NestedScrollHandler(this, null)
    private var shouldFling: Boolean = true

    override fun onPostScroll(consumed: Offset, available: Offset, source: Int): Offset {
        // Example: consumed.y 0 and available.y 5 give true; available.y -3 always gives false.
        shouldFling = (consumed.y + available.y) > 0f && available.y > 0
        return Offset.Zero
    }

    override fun onAttach() {
        delegate(scrollHelper)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // With progress already at 0 or an animation running, zero velocity is consumed and the
        // fling passes on untouched.
        if (flingState.animatable.value <= 0f || flingState.isRunning()) {
            return Velocity.Zero
        }

        if (available.y > 0) {
            coroutineScope.launch {
                flingState.animatable.animateTo(targetValue = 1f)
            }
        } else if (available.y <= 0) {
            coroutineScope.launch {
                flingState.animatable.animateTo(targetValue = 0f)
            }
        } else {
            return Velocity.Zero
        }
        return available
    }

    override fun onPreScroll(available: Offset, source: Int): Offset {
        // Only source value 1 is handled; any other source consumes nothing.
        if (source != 1) return Offset.Zero

        val scrollAmount = available.y
        if (flingState.upperBound - flingState.lowerBound <= 0) return Offset.Zero
        // Positive drag needs the last post-scroll to have allowed flinging, while negative drag
        // needs progress above 0.
        if (scrollAmount > 0f && !flingState.isRunning() && shouldFling) {
            coroutineScope.launch(block = ProgressAnimationLambda(this@FlingScrollHelper, scrollAmount))
        } else if (scrollAmount < 0f && flingState.animatable.value > 0f) {
            coroutineScope.launch(block = ProgressAnimationLambda(this@FlingScrollHelper, scrollAmount))
        } else {
            return Offset.Zero
        }
        // The whole vertical amount is reported as consumed, so children receive none of it.
        return Offset(0f, scrollAmount)
    }
}
