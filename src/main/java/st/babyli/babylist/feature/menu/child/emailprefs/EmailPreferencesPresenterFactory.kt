/*
 * Lets Circuit obtain email preferences presenters by passing the current navigator to the
 * assisted factory.
 */
package st.babyli.babylist.feature.menu.child.emailprefs

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator

class EmailPreferencesPresenterFactory(
    private val factory: EmailPreferencesPresenter.Factory
): Presenter.Factory {
    override fun create(
        screen: Screen,
        circuit: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Matches on the data object itself, and any other screen returns null, telling Circuit
        // this factory does not handle it.
        return when (screen) {
            EmailPreferencesScreen -> {
                factory.create(circuit)
            }
            else -> {
                null
            }
        }
    }
}
