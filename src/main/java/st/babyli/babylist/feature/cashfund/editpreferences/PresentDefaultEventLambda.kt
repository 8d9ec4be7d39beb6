/*
 * Sends the presenter a LoadInitialData event when invoked, but only while the repository has no
 * cash fund preferences.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import kotlinx.coroutines.CoroutineScope

class PresentDefaultEventLambda(
  private val presenter: EditCashFundPreferencesPresenter,
  private val stateHolder: EditCashFundPreferencesPresenter.MutableStateHolder,
  private val scope: CoroutineScope,
) {
  operator fun invoke() {
    // When preferences are already present the call does nothing, so repeated invocations never
    // reload existing data.
    if (presenter.repository.cashFundPreferencesOrNull() == null) {
      presenter.handleEvent(
        stateHolder = stateHolder,
        event = EditCashFundPreferencesScreen.EditCashFundPrefsEvent.LoadInitialData,
        scope = scope,
      )
    }
  }
}
