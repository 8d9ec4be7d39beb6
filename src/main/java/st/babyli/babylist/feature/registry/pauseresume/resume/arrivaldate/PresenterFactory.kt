package st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate

import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import unnamed.AppScope
import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

@ContributesMultibinding(AppScope::class)
class PresenterFactory @Inject constructor(
    private val presenterFactory: ResumeArrivalDatePresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Null means this factory does not handle the screen. Only ResumeArrivalDateScreen gets a
        // presenter.
        return when(screen) {
            is ResumeArrivalDateScreen -> presenterFactory.create(navigator, screen)
            else -> null
        }
    }
}
