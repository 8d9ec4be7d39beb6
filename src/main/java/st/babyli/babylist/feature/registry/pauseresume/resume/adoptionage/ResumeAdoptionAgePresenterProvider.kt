package st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class ResumeAdoptionAgePresenterProvider(
    private val presenterFactory: ResumeAdoptionAgePresenter.Factory
) : Presenter.Factory {
    /**
     * Only ResumeAdoptionAgeScreen gets this presenter; null means this factory does not handle
     * the screen.
     */
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        if (screen is ResumeAdoptionAgeScreen) {
            presenterFactory.create(navigator, screen)
        } else {
            null
        }
}
