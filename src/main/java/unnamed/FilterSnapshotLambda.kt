/*
 * Follows one pointer through a gesture, updating shared refs until it ends. Each loop awaits a
 * Main pass event and then a Final pass event. It stops when every pointer is released, on
 * consumption, on leaving the bounds or on an event of type 2. Otherwise it keeps selectedState on
 * the tracked pointer's current change.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FilterSnapshotLambda(
    val title: Ref.BooleanRef,
    val previousState: Ref.ObjectRef<PointerInputChange>,
    val selectedState: Ref.ObjectRef<PointerInputChange?>
) {

    suspend operator fun invoke(scope: CoroutineScopeType) {
        var done = false

        while (!done) {
            val event = scope.awaitEvent(SourceRef.Main)

            if (event.changes.all { DragStateUtils.isReleased(it) }) {
                done = true
            }

            if (event.changes.any { it.isConsumed() || DragStateUtils.isOutOfBounds(it, scope.bounds(), scope.extendedBounds()) }) {
                done = true
            }

            if (event.type == 2) {
                title.element = true
                done = true
            }

            // The Final pass is awaited even when the Main event has already ended the loop.
            val finalEvent = scope.awaitEvent(SourceRef.Final)
            if (finalEvent.changes.any { it.isConsumed() }) {
                done = true
            }

            if (PointerChangeUtils.isPointerUp(event, previousState.element.id)) {
                val change = event.changes.firstOrNull { it.pressed }
                if (change == null) {
                    done = true
                    // With done set, continue leaves the loop without touching the refs.
                    continue
                }
                previousState.element = change
                selectedState.element = change
            } else {
                selectedState.element = event.changes.firstOrNull { PointerKey.isSame(it.id, previousState.element.id) }
            }
        }
    }
}
