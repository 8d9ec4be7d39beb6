/*
 * A no-argument callback that sets the wrapped state's value to true when invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

public class SetTrueAction(
    private val state: MutableState
) : () -> Unit {

    override fun invoke() {
        state.value = true
    }
}
