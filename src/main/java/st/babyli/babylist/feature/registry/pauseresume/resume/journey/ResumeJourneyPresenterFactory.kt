/*
 * Lets Circuit build a ResumeJourneyPresenter through the assisted factory when given a
 * ResumeJourneyScreen. Any other screen gives null so a different factory can handle it.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator

class ResumeJourneyPresenterFactory(private val factory: ResumeJourneyPresenter.Factory) :
    Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = when (screen) {
        is ResumeJourneyScreen -> factory.create(screen, navigator)
        else -> null
    }
}
