/*
 * Gives Circuit the contacts-import presenter, built through the assisted factory with the current
 * navigator, for DebugContactsImportScreen only.
 */
package st.babyli.babylist.feature.menu.child.debug.contactsimport

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class DebugContactsImportPresenterFactory(
    private val factory: DebugContactsImportPresenter.Factory
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null for any other screen lets Circuit try its other presenter factories.
        return when (screen) {
            DebugContactsImportScreen -> factory.create(navigator)
            else -> null
        }
    }
}
