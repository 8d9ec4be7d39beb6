/*
 * Circuit presenter factory that builds a CommunicationPresenter through its assisted factory with
 * the given navigator, only for CommunicationPreferencesScreen; any other screen gets null.
 */
package st.babyli.babylist.feature.communicationprefs

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class CommunicationPresenterProvider @Inject constructor(
  private val presenterFactory: CommunicationPresenter.CommunicationPresenterFactory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    return when (screen) {
      is CommunicationPreferencesScreen ->
        presenterFactory.create(navigator)

      else -> null
    }
  }
}
