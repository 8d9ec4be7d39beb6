/*
 * Supplies the UI for Circuit's lookup and builds a new ViewOnlyOffersContentUi on each matching
 * call. It returns null for any other screen so that other factories can be asked, and it ignores
 * the CircuitContext.
 */
package st.babyli.babylist.feature.viewonlyoffers

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

/** UI factory that maps [ViewOnlyOffersScreen] to [ViewOnlyOffersContentUi]. */
class ViewOnlyOffersUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            is ViewOnlyOffersScreen -> ViewOnlyOffersContentUi()
            else -> null
        }
    }
}
