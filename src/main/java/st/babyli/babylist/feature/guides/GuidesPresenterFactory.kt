package st.babyli.babylist.feature.guides

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

/**
 * Screen and navigator arrive with each create call, while the other presenter dependencies come
 * from injection.
 */
class GuidesPresenterFactory(
  private val presenterFactory: GuidesPresenter.PresenterFactory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    // Return our presenter instance if the class matches
    return if (screen is GuidesScreen) presenterFactory.createPresenter(screen, navigator)
    // Otherwise, fall back to null to let the next factory handle it.
    else null
  }
}
