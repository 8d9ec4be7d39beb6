/*
 * Circuit UI factory that returns a HealthValidatorSheetUi for HealthValidatorSheetScreen and null
 * for any other screen.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class HealthValidatorSheetUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            is HealthValidatorSheetScreen -> {
                HealthValidatorSheetUi()
            }

            else -> null
        }
    }

    /**
     * Adapts Circuit's Ui interface to the package-level sheet composable of the same simple name.
     */
    class HealthValidatorSheetUi : Ui<HealthValidatorSheetScreen.ScreenState> {
        @Composable
        override fun Content(
            state: HealthValidatorSheetScreen.ScreenState,
            modifier: Modifier
        ) {
            // The name is fully qualified because inside this class the simple name would resolve
            // to the class itself, not to the top-level composable.
            st.babyli.babylist.feature.healthValidator.HealthValidatorSheetUi(modifier, state)
        }
    }
}
