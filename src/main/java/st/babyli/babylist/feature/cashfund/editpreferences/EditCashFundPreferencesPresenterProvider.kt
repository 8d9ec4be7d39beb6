package st.babyli.babylist.feature.cashfund.editpreferences

import unnamed.f13
import unnamed.lib
import unnamed.ntc
import unnamed.qre

class EditCashFundPreferencesPresenterProvider(
  private val presenterFactory: EditCashFundPreferencesPresenter.PresenterFactory
) : ntc.a {
  /**
   * Creates a presenter only for EditCashFundPreferencesScreen; any other screen returns null, and
   * context is unused.
   */
  override fun a(screen: qre, navigator: lib, context: f13): ntc<*>? =
    when (screen) {
      is EditCashFundPreferencesScreen -> presenterFactory.create(navigator = navigator)

      else -> null
    }
}
