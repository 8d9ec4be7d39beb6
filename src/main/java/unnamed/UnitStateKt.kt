package unnamed

import androidx.compose.runtime.MutableState

/**
 * Creates a mutable state holding [Unit] with the [os3.c] policy.
 */
fun createUnitState(): MutableState<Unit> {
    return g8c(Unit, os3.c)
}

/**
 * Sets [state], created by [createUnitState], to [Unit] again.
 */
fun resetState(state: MutableState<Unit>) {
    // Unit always equals Unit, so observers see a change only if os3.c counts equal values as
    // changed.
    state.value = Unit
}
