/*
 * Wraps an EventSource. It forwards isEnabled, collect and scale to the delegate. isTracking and
 * isLoaded are read instead from two values derived from gateState.
 */
package unnamed

class GatedEventSource(
    val delegate: EventSource,
    gateState: GateState
) : EventSource {

    /**
     * The value is derived through StateFactory.derive and is read again on every isLoaded access.
     */
    val readyFlag: LazyValue<Boolean> =
        StateFactory.derive(StateReader(gateState, 3))

    val activeFlag: LazyValue<Boolean> =
        StateFactory.derive(StateProbe(gateState, 2))

    override val isEnabled: Boolean get() = delegate.isEnabled
    override val isTracking: Boolean get() = activeFlag.value
    override val isLoaded: Boolean get() = readyFlag.value

    override suspend fun collect(inputSource: UserInputSource, function: suspend (InputScope) -> Unit) {
        delegate.collect(inputSource, function)
    }

    override fun scale(f: Float): Float = delegate.scale(f)
}
