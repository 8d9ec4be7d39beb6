package st.babyli.babylist.feature.menu.child.hostedevents.createedit

import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.screen.Screen

/**
 * The create/edit form's presenter factory for the app's Circuit (written from the activity
 * component, which builds it with the form's [CreateEditViewModel.PresenterFactory]).
 */
class CreateEditHostedEventPresenterFactory(
    private val factory: CreateEditViewModel.PresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = when (screen) {
        is CreateEditHostedEventScreen -> factory.create(navigator, screen)
        else -> null
    }
}
