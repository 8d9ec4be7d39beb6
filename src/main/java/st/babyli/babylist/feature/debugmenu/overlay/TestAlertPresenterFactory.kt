/*
 * Builds a TestAlertPresenter for any TestAlertScreen, passing along both the navigator and the
 * matched screen. Other screens get null.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

/**
 * This class DI's the [TestAlertPresenter] class to create a new instance.
 */
class TestAlertPresenterFactory(
  private val presenterFactory: TestAlertPresenter.Factory,
) : Presenter.Factory {

  override fun create(
    screen: Screen, navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    // Uses `is` because each TestAlertScreen instance carries its own text, which the presenter
    // reads from the passed screen.
    return when (screen) {
      is TestAlertScreen -> presenterFactory.create(
        navigator = navigator,
        screen = screen,
      )
      else -> null
    }
  }
}
