/*
 * Returns a new ConfirmPauseUi for ConfirmPauseDialogScreen and null for every other screen, so
 * other factories can match it.
 */
package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class ConfirmPauseUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = if (screen is ConfirmPauseDialogScreen) ConfirmPauseUi() else null
}
