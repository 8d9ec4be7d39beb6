/*
 * Wraps a possibly null MutableState as a function that returns that same state on every call.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateProviderAdapter(
    private val state: MutableState<*>?,
) : () -> MutableState<*>? {
    override fun invoke(): MutableState<*>? {
        return state
    }
}
