package st.babyli.babylist.feature.registry.pauseresume.resume.emails

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

/**
 * Builds a presenter only for ResumeEmailsScreen. For any other screen it returns null, leaving
 * that screen to other factories.
 */
class ResumeEmailsPresenterFactory(private val factory: ResumeEmailsPresenter.Factory) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? =
    when (screen) {
      is ResumeEmailsScreen -> factory.create(navigator, screen)
      else -> null
    }
}
