/*
 * Circuit presenter factory that builds the edit cash fund preferences presenter only for
 * EditCashFundPreferencesScreen, handing it the navigator.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class EditCashFundPreferencesPresenterProvider(
  private val presenterFactory: EditCashFundPreferencesPresenter.PresenterFactory
) : Presenter.Factory {
  /**
   * Returning null for any other screen tells Circuit this factory does not handle it, so another
   * registered factory can be tried.
   */
  override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
    when (screen) {
      is EditCashFundPreferencesScreen -> presenterFactory.create(navigator = navigator)

      else -> null
    }
}
