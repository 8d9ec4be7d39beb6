/*
 * Supplies Circuit with the UI for RegItemDetailsScreen and returns null for every other screen.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.ui.Ui
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

internal class RegItemDetailsSimpleFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when {
            screen is RegItemDetailsScreen -> RegItemDetailsUi()
            else -> null
        }
    }

    /**
     * Wraps the package-level composable so Circuit can render it as a Ui.
     */
    class RegItemDetailsUi : Ui<CircuitUiState> {
        @SuppressLint("ComposableNaming")
        @Composable
        override fun Content(state: CircuitUiState, modifier: Modifier) {
            // The fully qualified name selects the package-level composable rather than this
            // nested class of the same name. The cast throws if the state is not a
            // RegItemDetailsState.
            st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsUi(state as RegItemDetailsScreen.RegItemDetailsState, modifier)
        }
    }
}
