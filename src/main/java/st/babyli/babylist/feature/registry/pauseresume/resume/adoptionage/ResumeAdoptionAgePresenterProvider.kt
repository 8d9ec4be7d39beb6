/*
 * Builds a ResumeAdoptionAgePresenter through the injected factory, passing the navigator and
 * screen, when the screen is a ResumeAdoptionAgeScreen. Any other screen yields null, and the
 * CircuitContext is not used.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ResumeAdoptionAgePresenterProvider(
    private val presenterFactory: ResumeAdoptionAgePresenter.Factory
) : Presenter.Factory {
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
