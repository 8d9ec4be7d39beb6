package st.babyli.babylist.feature.communicationprefs

import javax.inject.Inject
import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

internal class CommunicationPresenterProvider @Inject constructor(
  private val presenterFactory: CommunicationPresenter.CommunicationPresenterFactory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    // Builds a presenter only for CommunicationPreferencesScreen. Any other screen gives null.
    return when (screen) {
      is CommunicationPreferencesScreen ->
        presenterFactory.create(navigator)

      else -> null
    }
  }
}
