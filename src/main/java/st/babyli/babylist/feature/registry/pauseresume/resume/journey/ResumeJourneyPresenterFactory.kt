package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import com.slack.circuit.runtime.presenter.Presenter

class ResumeJourneyPresenterFactory(private val factory: ResumeJourneyPresenter.Factory) :
    Presenter.Factory {
    /**
     * Returns null for any other screen, so a different factory can claim it.
     */
    override fun create(
        screen: unnamed.Screen,
        navigator: unnamed.Navigator,
        context: unnamed.CircuitContext,
    ): Presenter<*>? = when (screen) {
        is ResumeJourneyScreen -> factory.create(screen, navigator)
        else -> null
    }
}
