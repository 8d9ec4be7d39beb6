/*
 * Callback that chooses its job by `kind`. Kind 0 treats `target` as an AddressFormPresenter and
 * `param` as a form event. For a FieldChanged event it builds an updated field map and passes it,
 * together with the current submitting flag, to `submit`. Any other kind calls `target` as a
 * no-argument function and returns that result.
 */
package unnamed

import st.babyli.babylist.feature.address.AddressFormPresenter
import st.babyli.babylist.feature.address.AddressFormScreen
import st.babyli.babylist.feature.address.AddressFormScreen.AddressField

class AddressFormLambda2(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The casts throw ClassCastException when `target` or `param` do not match what the kind
     * expects.
     */
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val presenter = target as AddressFormPresenter
                // Only FieldChanged is handled, so any other event does nothing and still returns
                // Unit.
                val event = param as AddressFormScreen.Event
                presenter.apply {
                    when (event) {
                        is AddressFormScreen.Event.FieldChanged -> {
                            var value = event.value
                            val updatedFields = when (event.field) {
                                AddressField.State -> {
                                    // Normalize a state or province name to its code
                                    val country = fields.value[AddressField.Country]?.value
                                    // The trimmed, uppercased input is first tried as a code: " ab
                                    // " becomes "AB", which is kept if it is in the country's code
                                    // set.
                                    val postCode = value.trim().uppercase()
                                    // The country is matched by its exact display name, so any
                                    // other country, or a missing Country field, keeps the raw
                                    // input unchanged.
                                    if (country == "United States") {
                                        value = if (postCode in PostalCodeData.usStateCodes) {
                                            postCode
                                        } else {
                                            // A name that is not in the lookup becomes an empty
                                            // string, so unrecognised input clears the field
                                            // rather than storing free text.
                                            PostalCodeData.usStateCodesByName[value.trim().lowercase()] ?: ""
                                        }
                                    } else if (country == "Canada") {
                                        value = if (postCode in PostalCodeData.canadaProvinceCodes) {
                                            postCode
                                        } else {
                                            PostalCodeData.canadaProvinceCodesByName[value.trim().lowercase()] ?: ""
                                        }
                                    }
                                    withFieldValue(event.field, value)
                                }
                                AddressField.Country -> {
                                    val country = value
                                    // The edits go to a copy, so `fields.value` is untouched until
                                    // `submit`, and `apply` yields that copy as `updatedFields`.
                                    fields.value.toMutableMap().apply {
                                        // Country and State are only replaced if already present;
                                        // they are never added.
                                        this[AddressField.Country]?.let {
                                            put(AddressField.Country, it.copy(value = country))
                                        }
                                        this[AddressField.State]?.let {
                                            // The state value is cleared because a code picked for
                                            // the old country may not fit the new one.
                                            put(
                                                AddressField.State,
                                                it.copy(
                                                    value = "",
                                                    labelRes = when (country) {
                                                        "United States" -> R.string.order_checkout_field_state
                                                        "Canada" -> R.string.order_checkout_field_province
                                                        else -> R.string.address_form_lambda
                                                    },
                                                ),
                                            )
                                        }
                                        // Unlike the other two, the Zip entry is always set, even
                                        // if it was absent, and starts with an empty value.
                                        this[AddressField.Zip] = AddressFormPresenter.ZipFieldFactory.createZipField(country, "")
                                    }
                                }
                                else -> withFieldValue(event.field, value)
                            }
                            submit(updatedFields, submitting.value)
                        }
                    }
                }

                return Unit
            }

            else -> {
                // Every kind other than 0 requires `target` to be a Function0.
                return (target as Function0<*>).invoke()
            }
        }
    }
}
