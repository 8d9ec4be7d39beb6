package st.babyli.babylist.feature.cashfund.editpreferences

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

internal class EditCashFundPreferencesPresenterProvider(
  private val presenterFactory: EditCashFundPreferencesPresenter.PresenterFactory
) : Presenter.Factory {
  /**
   * Creates a presenter only for EditCashFundPreferencesScreen; any other screen returns null, and
   * context is unused.
   */
  override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
    when (screen) {
      is EditCashFundPreferencesScreen -> presenterFactory.create(navigator = navigator)

      else -> null
    }
}
