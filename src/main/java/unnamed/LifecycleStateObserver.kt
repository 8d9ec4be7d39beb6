package unnamed

import kotlin.jvm.internal.Ref

class LifecycleStateObserver(
    target: EffectScope,
    private val stateReference: Ref.ObjectRef<StopAction?>,
    private val action: (EffectScope) -> StopAction?,
) : ValueReceiver {
    private val target: EffectScope = target

    /**
     * Called when a lifecycle event happens: the action runs on one event and its result is stopped on another.
     *
     * @param source The source of the event
     * @param event The event
     */
    override fun onAction(source: LifecycleOwner, event: LifecycleEvent) {
        // Ordinal 1 runs the action and stores its StopAction; ordinal 4 executes it and clears
        // it, so a repeated ordinal-4 event does nothing.
        when (event.ordinal) {
            1 -> {
                stateReference.element = action(target)
            }

            4 -> {
                stateReference.element?.execute()
                stateReference.element = null
            }

            else -> {}
        }
    }
}
