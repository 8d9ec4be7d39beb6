/*
 * Maps an InterstitialAdScreen to a Circuit Ui that draws InterstitialAdUi with the state from the
 * presenter. Any other screen gets null, so Circuit tries the next Ui factory.
 */
package st.babyli.babylist.feature.placements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.feature.placements.InterstitialAdScreen.InterstitialAdState

class InterstitialAdUiProvider : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? =
        when (screen) {
            is InterstitialAdScreen -> object : Ui<InterstitialAdState> {
                @Composable
                override fun Content(
                    state: InterstitialAdState,
                    modifier: Modifier,
                ) {
                    InterstitialAdUi(modifier, state)
                }
            }
            else -> null
        }
}
