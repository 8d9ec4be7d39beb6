/*
 * Fetches the product offer for the screen's registry item and offer through the presenter's
 * interactor. It turns the offer's edit form fields into the screen's form field items and writes
 * them into the presenter's state. It reads and writes presenter.state directly, so it shares that
 * state with the presenter, and as a suspend function it must run inside a coroutine. On success
 * the headline, fields and delete button flag are replaced together. On failure the error goes to
 * the presenter's error reporter and the earlier fields stay as they were, and loading ends on
 * both paths.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.CurrencyFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.RadioFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.SwitchFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.URLFormField
import st.babyli.babylist.model.ProductOfferEditFormField
import androidx.compose.ui.text.input.TextFieldValue

internal class LoadOfferFormFields(
    private val presenter: EditBuyingOptionPresenter,
) {
    suspend fun load() {
        val state = presenter.state
        val screen = presenter.screen

        // fold runs exactly one of the two lambdas, so the state update and the error report never
        // both happen.
        presenter.interactor.fetchProductOffer(screen.regItem, screen.offer).fold(
            onSuccess = { productOffer ->
                val items =
                    productOffer.editFormDetails?.formFields.orEmpty().mapNotNull { item ->
                        when (item.type) {
                            // Text fields start with an empty string when the offer has no value,
                            // and every field starts marked valid.
                            ProductOfferEditFormField.FormFieldType.Currency -> {
                                CurrencyFormField(
                                    textValue =
                                        TextFieldValue(
                                            text = item.value ?: "",
                                        ),
                                    name = item.name,
                                    label = item.label ?: "",
                                    isValid = true,
                                )
                            }
                            ProductOfferEditFormField.FormFieldType.Url -> {
                                URLFormField(
                                    textValue =
                                        TextFieldValue(
                                            text = item.value ?: "",
                                        ),
                                    name = item.name,
                                    label = item.label ?: "",
                                    isValid = true,
                                )
                            }
                            ProductOfferEditFormField.FormFieldType.Checkbox -> {
                                // toBoolean on a nullable string is true only for "true" ignoring
                                // case, so null or any other text leaves the switch off.
                                val value = item.value.toBoolean()
                                SwitchFormField(
                                    selected = value,
                                    name = item.name,
                                    label = item.label ?: "",
                                    isValid = true,
                                    body = item.helperText ?: "",
                                )
                            }
                            ProductOfferEditFormField.FormFieldType.Radio -> {
                                // Missing option labels or values become empty strings. Example:
                                // with option values "a" and "b", a value of "b" selects the
                                // second option, while a null value matches none, so the field is
                                // left out of the list.
                                val options = item.options.map {
                                    RadioFormField.Option(it.label ?: "", it.value ?: "")
                                }

                                // A select field is only shown when its current value matches one of the options
                                options.find { it.value == item.value }?.let { selectedOption ->
                                    RadioFormField(
                                        selected = selectedOption,
                                        options = options,
                                        name = item.name,
                                        label = item.label ?: "",
                                        isValid = true,
                                    )
                                }
                            }
                            // Unsupported fields and fields with no type get no form item and are
                            // skipped.
                            ProductOfferEditFormField.FormFieldType.Unsupported -> null
                            null -> null
                        }
                    }
                state.value =
                    state.value.copy(
                        headline = productOffer.editFormDetails?.helperText,
                        formFields = items,
                        showDeleteButton = productOffer.isDeletable,
                    )
            },
            onFailure = { throwable -> presenter.errorReporter.showThrowable(throwable) },
        )
        // This runs after fold on both paths, so loading clears even when the fetch failed. It
        // copies from state.value again, so the fields set above are kept.
        state.value = state.value.copy(isLoading = false)
    }
}
