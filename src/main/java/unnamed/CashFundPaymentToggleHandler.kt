/*
 * Turns a Boolean toggle change into a PaymentPreferenceUpdated event on the state's event sink,
 * carrying the preference's index and a copy of the preference with isEnabled set to the new
 * value.
 */
package unnamed

import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen

class CashFundPaymentToggleHandler(
    val index: Int,
    val state: st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.State,
    val preference: st.babyli.babylist.model.registry.CashFundPreferences.PaymentPreference,
) : Function1<Boolean, Unit> {
    override fun invoke(
        changedPreference: Boolean,
    ) {
        state.eventSink.invoke(
            EditCashFundPreferencesScreen.Event.PaymentPreferenceUpdated(
                preferenceIndex = index,
                updatedPreference = preference.copy(
                    isEnabled = changedPreference,
                )
            )
        )
    }
}
