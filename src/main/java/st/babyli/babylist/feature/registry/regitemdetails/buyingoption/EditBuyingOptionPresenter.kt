/*
 * Drives the edit-buying-option screen for Circuit: present() turns a Compose-held
 * EditBuyingOptionState into the UI state and hands the UI an event sink. A one-time
 * LaunchedEffect loads the form through LoadOfferFormFields, and updateOption folds field edits
 * into the state. Save and Delete run in a remembered coroutine scope, call the interactor and, on
 * success, pop the navigator with a Saved or Deleted result. Every path writes the same state
 * object, which present() reads again on each recomposition.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.Event
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField
import unnamed.ErrorReporter
import unnamed.RegItemListViewModel
import unnamed.StringFormatter
import unnamed.StringResolver

class EditBuyingOptionPresenter @AssistedInject constructor(
    @Assisted val screen: EditBuyingOptionScreen,
    @Assisted private val navigator: Navigator,
    val interactor: RegItemListViewModel,
    val errorReporter: ErrorReporter,
    private val priceFormatter: StringFormatter,
    private val resources: StringResolver
) : Presenter<EditBuyingOptionScreen.EditBuyingOptionState> {

    /**
     * Kept in a field rather than created inside present(), so code outside composition, such as
     * updateOption and the loader that is given this presenter, can write it; the remember in
     * present() returns this same instance.
     */
    val state = mutableStateOf(EditBuyingOptionScreen.EditBuyingOptionState())

    @AssistedFactory
    interface Factory {
        fun create(
            screen: EditBuyingOptionScreen,
            navigator: Navigator,
        ): EditBuyingOptionPresenter
    }

    @Composable
    override fun present(): EditBuyingOptionScreen.EditBuyingOptionState {
        val uiState = remember { state }
        val scope = rememberCoroutineScope()
        val offer = screen.offer

        val showPurchaseBtn = offer.isSecondaryOffer()
        val title = resources.getString(R.string.add_item_link)

        // Keyed on Unit, so the load runs once when present() enters composition and not on every
        // recomposition.
        LaunchedEffect(Unit) {
            LoadOfferFormFields(this@EditBuyingOptionPresenter).load()
        }
        val current = uiState.value
        // Rebuilt only when the presenter or scope changes; the lambda reads state.value when the
        // event arrives, not when the lambda was built.
        val eventSink: (Event) -> Unit = remember(this, scope) {
            { event ->
                when (event) {
                    Event.Save -> scope.launch {
                        // isLoading is cleared once saveOptions returns, whether the save
                        // succeeded, failed or stopped early on an invalid field.
                        state.value = state.value.copy(isLoading = true)
                        saveOptions(state.value.formFields)
                        state.value = state.value.copy(isLoading = false)
                    }

                    Event.Delete -> scope.launch {
                        state.value = state.value.copy(isLoading = true)
                        deleteOption()
                        state.value = state.value.copy(isLoading = false)
                    }

                    Event.BackPressed -> navigator.pop(EditBuyingOptionScreen.NavEvent.Dismiss(screen.regItem, screen.offer))

                    is Event.FormFieldUpdated -> updateOption(event)
                }
            }
        }
        // The store's logo and name come from the offer only when it is not secondary; secondary
        // offers get null for both.
        return current.copy(
            title = title,
            logoDomain = if (!showPurchaseBtn) offer.storeDomain else null,
            logoStoreName = if (!showPurchaseBtn) offer.getStoreName() else null,
            eventSink = eventSink,
        )
    }

    private suspend fun deleteOption() {
        // On success the value returned by resolveOffer goes back in Deleted with a plain message;
        // on failure the error is shown and the screen stays open.
        interactor.resolveOffer(screen.regItem, screen.offer)
            .onSuccess {
                navigator.pop(
                    EditBuyingOptionScreen.NavEvent.Deleted(
                        it,
                        resources.getString(R.string.the_item_has_been_updated_plain),
                    )
                )
            }
            .onFailure { error -> errorReporter.showThrowable(error) }
    }

    private suspend fun saveOptions(options: List<FormField>) {
        // One invalid field ends the save silently: no request is made, the screen is not popped
        // and no error is shown.
        if (options.any { !it.isValid }) return
        // Keys follow form order, and when two fields share a name the later value wins; for
        // example, fields named link and price with values x and 5 become {link=x, price=5}.
        val field = LinkedHashMap(options.associate { it.name to it.value })
        interactor.applyOffer(screen.regItem, screen.offer, field)
            .onSuccess { item ->
                val offer = item.productOffers.firstOrNull { it.id == screen.offer.id } ?: screen.offer
                // Uses the offer with the same id from the returned item and falls back to the
                // screen's original offer when the item does not list it.
                navigator.pop(EditBuyingOptionScreen.NavEvent.Saved(item, offer))
            }
            .onFailure { e -> errorReporter.showThrowable(e) }
    }

    /**
     * A price is valid when the formatter reads a number in it, a link when it is not blank.
     */
    fun updateOption(event: Event.FormFieldUpdated) {
        // Every event subtype carries the target field name, which lets this when cover all cases
        // without an else.
        val name = when (event) {
            is Event.FormFieldUpdated.SwitchFormFieldUpdated -> event.field
            is Event.FormFieldUpdated.CheckboxFormFieldUpdated -> event.field
            is Event.FormFieldUpdated.RadioFormFieldUpdated -> event.field
            is Event.FormFieldUpdated.UrlFieldUpdated -> event.field
            is Event.FormFieldUpdated.CurrencyFieldUpdated -> event.field
        }
        val current = state.value
        val updatedOptions = current.formFields.map {
            if (it.name != name) {
                it
            } else {
                // A field changes only when its kind matches the event kind; any other pairing
                // with the same name leaves the field as it was. Switch fields accept both switch
                // and checkbox updates.
                when {
                    it is FormField.SwitchFormField && event is Event.FormFieldUpdated.SwitchFormFieldUpdated -> it.copy(selected = event.selected)
                    it is FormField.SwitchFormField && event is Event.FormFieldUpdated.CheckboxFormFieldUpdated -> it.copy(selected = event.selected)
                    it is FormField.RadioFormField && event is Event.FormFieldUpdated.RadioFormFieldUpdated -> it.copy(selected = event.option)
                    it is FormField.URLFormField && event is Event.FormFieldUpdated.UrlFieldUpdated ->
                        it.copy(textValue = event.text, isValid = event.text.text.isNotBlank())
                    it is FormField.CurrencyFormField && event is Event.FormFieldUpdated.CurrencyFieldUpdated ->
                        it.copy(textValue = event.text, isValid = priceFormatter.isValid(event.text.text))
                    else -> it
                }
            }
        }
        // Every field whose name matches is updated, not only the first one.
        state.value = state.value.copy(formFields = updatedOptions)
    }
}
