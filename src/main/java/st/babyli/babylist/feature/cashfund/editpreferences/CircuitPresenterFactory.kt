package st.babyli.babylist.feature.cashfund.editpreferences

import unnamed.CircuitContext
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui

/**
 * Returns null for any other screen, so another factory can supply its Ui.
 */
internal class CircuitPresenterFactory : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        is EditCashFundPreferencesScreen -> ContentUi()
        else -> null
    }
}
