/*
 * Maps model cash fund preferences to the update request body, and @file:JvmName fixes the
 * Java-facing class name.
 */
@file:JvmName("UpdateCashFundRequestKt")

package st.babyli.babylist.api.request

import st.babyli.babylist.model.registry.CashFundPreferences

fun CashFundPreferences.toUpdateRequest(): UpdateCashFundRequest {
    return UpdateCashFundRequest(
        direct = direct,
        paypalme = paypalme,
        paymentPreferences = paymentPreferences.map { preference ->
            UpdateCashFundRequest.RequestPaymentPreference(
                name = preference.key,
                selected = preference.selected,
                attributes = preference.fields.map { field ->
                    UpdateCashFundRequest.RequestPaymentPreference.Attribute(
                        key = field.name,
                        value = field.value,
                    )
                },
            )
        },
    )
}
