package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import st.babyli.babylist.api.exception.ApiException

/**
 * The view model TransferFragment (the transfer and link's second step) calls, written from its
 * calls and its submit and save handlers' (TransferLinkViewModel.kt is another version: its
 * results, flows and constructor match neither the fragment nor the view-model component's
 * dropped entry). The stores come from the API's external registries stores for the user's
 * registry; a submit transfers or links the other store's registry through
 * ExternalRegistryTransfer.
 */
class TransferLinkViewModel(
    private val storesService: ExternalRegistriesStoresService,
    private val registryRepository: ActiveRegistryRepository,
    private val externalRegistryTransfer: ExternalRegistryTransfer,
    private val stringResolver: StringResolver,
) : ViewModel() {
    /** The spinner's entries (a blank first), set by the fragment once the stores arrive. */
    var items: MutableList<String>? = null

    /** The last stores received, by name: the key the API takes for each. */
    var stores: Map<String, String> = emptyMap()
        private set

    /** Store names to the store keys the API takes; a store with no name or key is dropped. */
    val registriesFlow: Flow<Map<String, String>> = flow {
        val registryId = registryRepository.getRegistry2()?.id
        if (registryId == null) {
            emit(emptyMap())
            return@flow
        }
        val stores = storesService.getExternalRegistryStores(registryId).getOrNull().orEmpty()
        val byName = stores.mapNotNull { response ->
            val name = response.name
            val store = response.store
            if (name != null && store != null) name to store else null
        }.toMap()
        this@TransferLinkViewModel.stores = byName
        emit(byName)
    }

    val isLoading = MutableStateFlow(false)

    /** One-shot outcomes; each result is received once. */
    val eventChannel = Channel<LinkResult>()

    sealed interface LinkResult {
        data object LinkSuccessResult : LinkResult
        data object TransferSuccessResult : LinkResult
        data object SupportTicketSuccessResult : LinkResult
        data class ErrorResult(val errorMessage: String) : LinkResult
    }

    /**
     * Transfers (or links) the registry [externalId] at [store]. A success answers [success] when
     * given (the save handler's support ticket), else the transfer's or the link's result.
     */
    fun transferOrLink(store: String, externalId: String, isTransfer: Boolean, success: LinkResult? = null) {
        viewModelScope.launch {
            isLoading.value = true
            val result = externalRegistryTransfer.transferOrLinkRegistry(store, externalId, isTransfer)
            isLoading.value = false
            val error = result.exceptionOrNull()
            if (error == null) {
                eventChannel.send(success ?: if (isTransfer) LinkResult.TransferSuccessResult else LinkResult.LinkSuccessResult)
            } else {
                // API errors show their own message when one is present; anything else the
                // default error text.
                val message = (error as? ApiException)?.message ?: stringResolver.getString(R.string.default_error_message)
                eventChannel.send(LinkResult.ErrorResult(message))
            }
        }
    }
}
