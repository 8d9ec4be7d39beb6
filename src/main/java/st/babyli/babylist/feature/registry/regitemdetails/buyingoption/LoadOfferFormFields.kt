package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormItem.BuyingOptionItem
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormItem.BuyingOptionStateItem
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormItem.CurrencyFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormItem.UrlFormField
import st.babyli.babylist.model.ProductOfferEditFormField
import unnamed.TextFieldParams

/**
 * Loads the offer's editable form fields into the presenter's state and ends the loading phase.
 */
internal class LoadOfferFormFields(
    private val presenter: EditBuyingOptionPresenter,
) {
    /**
     * If the fetch fails, the error is only reported and the existing items stay unchanged;
     * isLoading is cleared either way.
     */
    suspend fun load() {
        val state = presenter.state
        val screen = presenter.screen

        presenter.interactor.fetchProductOffer(screen.regItem, screen.offer).fold(
            onSuccess = { productOffer ->
                val items =
                    productOffer.editFormDetails?.formFields.orEmpty().mapNotNull { item ->
                        when (item.type) {
                            // Null values and labels become empty strings, so the text fields
                            // never receive null.
                            ProductOfferEditFormField.FormFieldType.Currency -> {
                                CurrencyFormField(
                                    value =
                                        TextFieldParams(
                                            value = item.value ?: "",
                                        ),
                                    fieldKey = item.name,
                                    label = item.label ?: "",
                                    enabled = true,
                                )
                            }
                            ProductOfferEditFormField.FormFieldType.Url -> {
                                UrlFormField(
                                    value =
                                        TextFieldParams(
                                            value = item.value ?: "",
                                        ),
                                    fieldKey = item.name,
                                    label = item.label ?: "",
                                    enabled = true,
                                )
                            }
                            ProductOfferEditFormField.FormFieldType.Switch -> {
                                // Kotlin's String?.toBoolean() is true only for "true" in any
                                // letter case. Null or any other text gives an unchecked switch.
                                val value = item.value.toBoolean()
                                BuyingOptionItem(
                                    key = item.name,
                                    label = item.label ?: "",
                                    helperText = item.helperText ?: "",
                                    value = value,
                                    enabled = true,
                                )
                            }
                            // Returning null here drops the field, because mapNotNull discards
                            // null results.
                            ProductOfferEditFormField.FormFieldType.Select -> {
                                val options = item.options.map {
                                    BuyingOptionStateItem.Option(it.label ?: "", it.value ?: "")
                                }

                                // A select field is only shown when its current value matches one of the options
                                options.find { it.key == item.value }?.let { selectedOption ->
                                    BuyingOptionStateItem(
                                        selected = selectedOption,
                                        options = options,
                                        key = item.name,
                                        label = item.label ?: "",
                                        enabled = true,
                                    )
                                }
                            }
                            // Text fields and fields with no type get no form item and are
                            // skipped.
                            ProductOfferEditFormField.FormFieldType.Text -> null
                            null -> null
                        }
                    }
                state.value =
                    state.value.copy(
                        helperText = productOffer.editFormDetails?.helperText,
                        items = items,
                        isDeletable = productOffer.isDeletable,
                    )
            },
            onFailure = { throwable -> presenter.errorReporter.showThrowable(throwable) },
        )
        // This runs after either branch, so the spinner stops on failure too. It copies the
        // current state.value, keeping the success update.
        state.value = state.value.copy(isLoading = false)
    }
}
