/*
 * Lets Circuit build the resume emails presenter. For a ResumeEmailsScreen it passes the navigator
 * and screen to the assisted factory, and returns null for any other screen.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.emails

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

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
