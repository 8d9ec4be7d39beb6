/*
 * Builds the gesture Modifier for a surface, once, in init. Start and end phase handlers share one
 * callback bound to this object, the scheduler and the initial display time, and a detector over
 * both feeds GestureModifiers.detectPhases. Pausing and resuming do nothing, and release disposes
 * the scheduler that both handlers use.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposeSurface(
    val initialPhaseDisplayedMillis: Long,
    val scheduler: PhaseScheduler,
    val debounceIntervalMillis: Long
) : ProviderState {
    var lastState = StateSnapshot.EMPTY

    val modifier: Modifier

    init {
        val callback = SurfaceCallback(this, 4)
        val endHandler = EndPhaseHandler(callback, scheduler, initialPhaseDisplayedMillis)
        val startHandler = StartPhaseHandler(callback, scheduler, initialPhaseDisplayedMillis)
        val handlers = PhaseHandlerPair(startHandler, endHandler)
        val defaultKey = PhaseDefaults.key
        val detector = PhaseGestureDetector(startHandler, endHandler, null, handlers, 4)
        modifier = GestureModifiers.detectPhases(detector, GestureConfig.standard)
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun release() {
        scheduler.dispose()
    }
}
