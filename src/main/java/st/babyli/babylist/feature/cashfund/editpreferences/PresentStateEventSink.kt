/*
 * Function object that forwards every screen event to the presenter's handleEvent, together with
 * the state holder and coroutine scope captured at construction.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import kotlinx.coroutines.CoroutineScope

class PresentStateEventSink(
  private val presenter: EditCashFundPreferencesPresenter,
  private val stateHolder: EditCashFundPreferencesPresenter.MutableStateHolder,
  private val scope: CoroutineScope,
) : (EditCashFundPreferencesScreen.EditCashFundPrefsEvent) -> Unit {
  /**
   * All events go through the same holder and scope, so they update one shared state.
   */
  override fun invoke(event: EditCashFundPreferencesScreen.EditCashFundPrefsEvent) {
    presenter.handleEvent(stateHolder = stateHolder, event = event, scope = scope)
  }
}
