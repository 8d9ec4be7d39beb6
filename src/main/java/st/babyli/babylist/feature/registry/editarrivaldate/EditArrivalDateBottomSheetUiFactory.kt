/*
 * Maps Circuit screens to UIs: EditArrivalDateBottomSheetScreen gets a new
 * EditArrivalDateBottomSheetUi, and any other screen gets null, so this factory does not handle
 * it.
 */
package st.babyli.babylist.feature.registry.editarrivaldate

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditArrivalDateBottomSheetUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            is EditArrivalDateBottomSheetScreen -> EditArrivalDateBottomSheetUi()
            else -> null
        }
    }
}
