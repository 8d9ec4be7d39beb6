/*
 * Maps navigation screens to UI. A LocationPickerScreen gets a LocationPickerContent, and any
 * other screen gets null, so another factory can handle it.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

class LocationPickerUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        when (screen) {
            is LocationPickerScreen -> LocationPickerContent()
            else -> null
        }

    class LocationPickerContent : Ui<CircuitUiState> {
        @Composable
        override fun Content(state: CircuitUiState, modifier: Modifier) {
            // The cast holds because this Ui is only made for LocationPickerScreen, whose
            // presenter returns LocationPickerScreen.State.
            LocationPickerUi(modifier, state as LocationPickerScreen.State)
        }
    }
}
