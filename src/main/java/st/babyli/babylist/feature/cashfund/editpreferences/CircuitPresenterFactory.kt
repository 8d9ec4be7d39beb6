/*
 * Maps the cash fund preferences edit screen to a ContentUi and returns null for every other
 * screen, so other factories can handle them.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class CircuitPresenterFactory : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        is EditCashFundPreferencesScreen -> ContentUi()
        else -> null
    }
}
