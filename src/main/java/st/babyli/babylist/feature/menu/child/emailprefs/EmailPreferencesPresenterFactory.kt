package st.babyli.babylist.feature.menu.child.emailprefs

import unnamed.CircuitContext
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen
import unnamed.TargetRegistry

class EmailPreferencesPresenterFactory(
    private val factory: EmailPreferencesPresenter.Factory
): Presenter.Factory {
    override fun create(
        screen: Screen,
        circuit: TargetRegistry,
        context: CircuitContext
    ): Presenter<*>? {
        // Returns null for any screen other than EmailPreferencesScreen; context is unused.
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
