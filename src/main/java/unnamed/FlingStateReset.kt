/*
 * Suspending action that animates the fling value to 1 when it is at or below 0, or to 0 when
 * running.
 */
package unnamed

class FlingStateReset(@JvmField val flingState: Flingger) : suspend (ContextProvider) -> Unit {
    override suspend fun invoke(scope: ContextProvider) {
        if ((flingState.animatable.currentValue() as Number).toFloat() <= 0f) {
            flingState.animatable.animateTo(1f)
        } else if (flingState.isRunning()) {
            flingState.animatable.animateTo(0f)
        }
    }
}
