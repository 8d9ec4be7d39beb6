/*
 * Lets Circuit build presenters: for a CompatibleAssortmentsScreen, create delegates to the
 * injected factory with the navigator and screen, and the context goes unused.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

public class CompatibleAssortmentsPresenterFactoryProvider(
  private val presenterFactory: CompatibleAssortmentsPresenter.Factory
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext
  ): Presenter<*>? {
    // Any other screen gets null, so other registered factories can claim it.
    return when (screen) {
      is CompatibleAssortmentsScreen -> presenterFactory.create(navigator, screen)
      else -> null
    }
  }
}
