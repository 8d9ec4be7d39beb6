/*
 * Gives Circuit a presenter only for HelloBabyBoxScreen, built by the injected factory from the
 * navigator alone; the context is not used.
 */
package st.babyli.babylist.feature.hbb

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

public class HelloBabyBoxPresenterFactory(
  private val presenterFactory: HelloBabyBoxPresenter.Factory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    return if (screen == HelloBabyBoxScreen) {
      presenterFactory.create(navigator)
    } else {
      // Returning null leaves the screen for other factories to handle.
      null
    }
  }
}
