/*
 * Mirrors a flow of registry results into a component state that holds cash fund preferences,
 * writing a new value for every emission.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import kotlinx.coroutines.flow.FlowCollector
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.CashFundPreferences
import st.babyli.babylist.model.registry.Registry
import unnamed.ComponentState

class CashFundPreferencesCollector(
  private val state: ComponentState<CashFundPreferences>
) : FlowCollector<DataResult<Registry>> {
  /**
   * Each emission overwrites the state outright, so the latest result wins and earlier preferences
   * are not kept.
   */
  override suspend fun emit(value: DataResult<Registry>) {
    // Falls back to default preferences when no registry or preferences are available
    state.value = value.getValueOrNull()?.cashFundPreferences ?: CashFundPreferences()
  }
}
