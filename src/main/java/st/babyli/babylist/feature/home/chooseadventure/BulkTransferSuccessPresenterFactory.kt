/*
 * Returns a BulkTransferSuccessPresenter built with the caller's navigator only for
 * BulkTransferSuccessScreen, and null for any other screen, so Circuit can consult other
 * factories.
 */
package st.babyli.babylist.feature.home.chooseadventure

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class BulkTransferSuccessPresenterFactory(
  private val presenterFactory: BulkTransferSuccessPresenter.Factory
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    return when (screen) {
      BulkTransferSuccessScreen -> presenterFactory.create(navigator)
      else -> null
    }
  }
}
