/*
 * Acts as a text-change callback: each new string becomes the value of one field, the field list
 * is rebuilt with that entry replaced, and the rebuilt preference is reported along with its
 * preferenceIndex.
 */
package unnamed

import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen
import st.babyli.babylist.model.registry.CashFundPreferences

/**
 * Replaces the value of one field of a payment preference and passes the updated preference on as an
 * [EditCashFundPreferencesScreen] event.
 */
class PaymentFieldEditor(
        private val preference: CashFundPreferences.PaymentPreference,
        private val fieldIndex: Int,
        private val field: CashFundPreferences.PaymentPreference.Field,
        private val onUpdated: (EditCashFundPreferencesScreen.Event) -> Unit,
        private val preferenceIndex: Int,
) : (String) -> Unit {
    override fun invoke(string: String) {
        // Copies the list so the original preference keeps its fields; a fieldIndex outside the
        // list makes the assignment below throw.
        val newFields = preference.fields.toMutableList()
        val updatedField = field.copy(value = string)

        newFields[fieldIndex] = updatedField

        val updatedPreference = preference.copy(fields = newFields.toList())

        onUpdated(
                EditCashFundPreferencesScreen.Event.PaymentPreferenceUpdated(
                        preferenceIndex = preferenceIndex,
                        preference = updatedPreference,
                )
        )
    }
}
