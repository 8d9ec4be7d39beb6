/*
 * Registered into the app scope's set of Circuit presenter factories. It returns an
 * InviteCollaboratorPresenter for InviteCollaboratorScreen and null for any other screen, so other
 * factories handle those screens.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import unnamed.AppScope

@ContributesMultibinding(AppScope::class)
class InviteCollaboratorPresenterFactory @Inject constructor(
    private val factory: InviteCollaboratorPresenter.Factory
): Presenter.Factory {
    /**
     * Passes a null result callback, so a submit made with popOnSuccess false hands no outcome
     * back.
     */
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            is InviteCollaboratorScreen -> factory.create(navigator, screen, null)
            else -> null
        }
    }
}
