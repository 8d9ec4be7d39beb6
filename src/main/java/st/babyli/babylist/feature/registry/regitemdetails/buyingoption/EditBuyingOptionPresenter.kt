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
import unnamed.ErrorReporter
import unnamed.RegItemListViewModel
import unnamed.StringResources
import unnamed.ContextProvider

/**
 * Form state lives in a field on this instance, so it lasts as long as the presenter does, not
 * just one composition.
 */
class EditBuyingOptionPresenter @AssistedInject constructor(
    @Assisted private val screen: EditBuyingOptionScreen,
    @Assisted private val navigator: Navigator,
    private val interactor: RegItemListViewModel,
    private val errorReporter: ErrorReporter,
    private val dispatcher: ContextProvider,
    private val resources: StringResources
) : Presenter<EditBuyingOptionScreen.BuyingOptionState> {

    private val state = mutableStateOf(EditBuyingOptionScreen.BuyingOptionState())

    @AssistedFactory
    interface Factory {
        fun create(
            screen: EditBuyingOptionScreen,
            navigator: Navigator,
        ): EditBuyingOptionPresenter
    }

    @Composable
    override fun present(): EditBuyingOptionScreen.BuyingOptionState {
        // Reading uiState.value below subscribes present() to changes made by updateOption and the
        // save handlers.
        val uiState = remember { state }
        val scope = rememberCoroutineScope()
        val offer = screen.offer

        val showPurchaseBtn = offer.isSecondaryOffer
        val title = resources.getString(R.string.add_item_link)

        // Loads the fields once. On failure the list stays empty, and since any() on an empty list
        // is false, Save then sends an empty map.
        LaunchedEffect(Unit) {
            interactor.getOfferFields(screen.regItem, offer)
                .onSuccess { fields -> state.value = state.value.copy(fields = fields) }
                .onFailure { errorReporter.showThrowable(it) }
        }
        val current = uiState.value
        // Handlers read state.value when an event arrives, not the captured current.
        val eventSink: (EditBuyingOptionScreen.EditBuyingOptionEvent) -> Unit = remember(this, scope) {
            { event ->
                when (event) {
                    EditBuyingOptionScreen.EditBuyingOptionEvent.Save -> scope.launch {
                        // The loading flag is cleared on success, on failure, and when validation
                        // stops the save. On success, pop runs before the flag is cleared.
                        state.value = state.value.copy(isLoading = true)
                        saveOptions(state.value.fields)
                        state.value = state.value.copy(isLoading = false)
                    }

                    EditBuyingOptionScreen.EditBuyingOptionEvent.Apply -> scope.launch {
                        state.value = state.value.copy(isLoading = true)
                        saveItem()
                        state.value = state.value.copy(isLoading = false)
                    }

                    is EditBuyingOptionScreen.EditBuyingOptionEvent.UpdateField -> updateOption(event.name, event.update)

                    else -> {}
                }
            }
        }
        // Link and price come from the offer only when it is not secondary; secondary offers get
        // null for both.
        return current.copy(
            title = title,
            productLink = if (!showPurchaseBtn) offer.storeDomain else null,
            price = if (!showPurchaseBtn) offer.storeName else null,
            eventSink = eventSink,
        )
    }

    private suspend fun saveItem() {
        interactor.applyOffer(screen.regItem, screen.offer)
            .onSuccess {
                navigator.pop(
                    EditBuyingOptionScreen.Effect.Updated(
                        screen.regItem,
                        resources.getString(R.string.the_item_has_been_updated_plain),
                    )
                )
            }
            .onFailure { error -> errorReporter.showThrowable(error) }
    }

    private suspend fun saveOptions(options: List<EditBuyingOptionScreen.FormField>) {
        // A single invalid field stops the save before any request is made.
        if (options.any { !it.isValid() }) return
        // With duplicate names the later field wins; a=1 then a=2 gives {a=2}.
        val field = options.associate { it.name to it.value() }
        interactor.saveItemOffers(screen.regItem, screen.offer, field)
            .onSuccess { offer -> navigator.pop(EditBuyingOptionScreen.Effect.Saved(screen.regItem, offer)) }
            .onFailure { e -> errorReporter.showThrowable(e) }
    }

    fun updateOption(
        name: String,
        update: (EditBuyingOptionScreen.FormField) -> EditBuyingOptionScreen.FormField,
    ) {
        val current = state.value
        // Every field with a matching name is replaced; all other fields are kept as the same
        // instances.
        val updatedOptions = current.fields.map {
            if (it.name == name) {
                update(it)
            } else {
                it
            }
        }
        state.value = state.value.copy(fields = updatedOptions)
    }
}
