/*
 * Collects the presenter repository's event flow and feeds each result into the given state
 * through a CashFundPreferencesCollector, suspending while collection runs.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import st.babyli.babylist.model.registry.CashFundPreferences
import unnamed.ComponentState

class CollectCashFundPreferencesLambda(private val presenter: EditCashFundPreferencesPresenter) {
  suspend operator fun invoke(value: ComponentState<CashFundPreferences>) {
    presenter.repository.eventStateHolder.flow.collect(CashFundPreferencesCollector(value))
  }
}
