/*
 * Turns the cash-fund preferences of an API response into the app's CashFundPreferences model. map
 * falls back to a default-constructed ApiCashFundPreferences when the response holds none and
 * hands it to toCashFundPreferences. That function copies most values unchanged and maps each
 * payment preference, and each field within it, in list order, so an empty list stays empty. The
 * field input type is the only value translated from one enum to the other.
 */
package unnamed

import st.babyli.babylist.api.model.ApiCashFundPreferences
import st.babyli.babylist.model.registry.CashFundPreferences

/** Converts the cash-fund preferences of the API into the app's model. */
object CashFundPreferencesMapper {

    /** The answer of the cash-fund call: its preferences, or the defaults when it holds none. */
    fun map(response: RegistryV3Api.CashFundPreferencesResponse): CashFundPreferences =
        toCashFundPreferences(response.cashFundPreferences ?: ApiCashFundPreferences())

    /** A missing direct flag counts as false; the address goes through toAddress when present. */
    fun toCashFundPreferences(api: ApiCashFundPreferences): CashFundPreferences = CashFundPreferences(
        direct = api.direct.orFalse(),
        hasPaymentOption = api.hasPaymentOption,
        paypalme = api.paypalme,
        address = api.address?.let { toAddress(it) },
        paymentPreferences = api.paymentPreferences.map { preference ->
            CashFundPreferences.PaymentPreference(
                selected = preference.selected,
                key = preference.key,
                image = preference.image,
                name = preference.name,
                urlFormat = preference.urlFormat,
                fields = preference.fields.map { field ->
                    CashFundPreferences.PaymentPreference.Field(
                        name = field.name,
                        label = field.label,
                        inputType = when (field.inputType) {
                            // The when is used as a value and lists both API input types with no
                            // else, so a new API input type stops the build until it gets a branch
                            // here.
                            ApiCashFundPreferences.ApiPaymentPreference.ApiField.InputType.Text ->
                                CashFundPreferences.PaymentPreference.Field.InputType.Text
                            ApiCashFundPreferences.ApiPaymentPreference.ApiField.InputType.Number ->
                                CashFundPreferences.PaymentPreference.Field.InputType.Number
                        },
                        message = field.message,
                        placeholder = field.placeholder,
                        prefix = field.prefix,
                        required = field.required,
                        value = field.value,
                    )
                },
            )
        },
    )
}
