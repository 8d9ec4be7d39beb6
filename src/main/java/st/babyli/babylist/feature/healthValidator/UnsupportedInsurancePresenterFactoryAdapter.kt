/*
 * Bridges Circuit's presenter lookup to the unsupported insurance presenter factory. For a
 * HealthValidatorUnsupportedInsuranceScreen it builds a presenter bound to the given navigator,
 * and it returns null for any other screen so other factories can handle it.
 */
package st.babyli.babylist.feature.healthValidator

import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext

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
        // The screen and context are not passed on; only the navigator reaches the presenter.
        unsupportedInsurancePresenterFactory.create(navigator)
      }

      else -> {
        null
      }
    }
}
