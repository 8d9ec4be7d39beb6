/*
 * Maps the BLOverlayTestScreen value to a presenter built by the assisted factory, which receives
 * the navigator. It returns null for any other screen so Circuit can ask its other factories.
 */
package st.babyli.babylist.feature.debugmenu.overlay

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class BLOverlayTestPresenterFactory(
  private val presenterFactory: BLOverlayTestPresenter.Factory,
) : Presenter.Factory {

  override fun create(
    screen: Screen, navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    return when (screen) {
      // The screen is matched by equality, not by `is`, because BLOverlayTestScreen is used as a
      // single value.
      BLOverlayTestScreen -> presenterFactory.create(
        navigator = navigator,
      )
      else -> null
    }
  }
}
