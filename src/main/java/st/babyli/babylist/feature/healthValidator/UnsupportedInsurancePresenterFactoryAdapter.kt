package st.babyli.babylist.feature.healthValidator

import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen
import unnamed.CircuitContext

/**
 * Adapts the presenter factory to Presenter.Factory. Only the navigator is forwarded, and any
 * screen other than HealthValidatorUnsupportedInsuranceScreen yields null.
 */
class UnsupportedInsurancePresenterFactoryAdapter(
  private val unsupportedInsurancePresenterFactory: HealthValidatorUnsupportedInsurancePresenter.UnsupportedInsurancePresenterFactory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? =
    when (screen) {
      is HealthValidatorUnsupportedInsuranceScreen -> {
        unsupportedInsurancePresenterFactory.create(navigator)
      }

      else -> {
        null
      }
    }
}
