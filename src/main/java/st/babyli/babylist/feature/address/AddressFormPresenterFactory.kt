/*
 * Supplies Circuit with AddressFormPresenter instances by passing each AddressFormScreen to the
 * injected PresenterFactory.
 */
package st.babyli.babylist.feature.address

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class AddressFormPresenterFactory(
  private val presenterFactory: AddressFormPresenter.PresenterFactory
) : Presenter.Factory {

  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext
  ): Presenter<*>? {
    // Null tells Circuit this factory does not handle the screen.
    return when (screen) {
      is AddressFormScreen -> presenterFactory.create(screen)
      else -> null
    }
  }
}
