/*
 * A view model that holds the parsers, repositories and tracker used for registry linking and
 * transfer, and exposes a registry name-to-store map built from app settings. Outcomes reach the
 * screen as LinkResult values sent through a channel, and emitError turns any throwable into an
 * Error event.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.utility.EventTracker

class TransferLinkViewModel(
    private val deepLinkParser: DeepLinkParser,
    private val repository: LinkRegistryUseCase,
    private val sessionSource: ExternalRegistryTransferRepository,
    private val externalRegistryTransfer: ExternalRegistryTransfer,
    private val settingsRepository: AppSettings,
    private val transferLink: TransferLink,
    private val stringResolver: StringResolver,
    private val eventTracker: EventTracker,
) : ViewModel() {
    var items: ArrayList<Any?>? = null

    // Maps registry names to their stores, skipping incomplete entries
    private val registriesFlow = settingsRepository.externalRegistriesStores
        .map { dataResult -> if (dataResult is DataResult.Success) {
            val responses = dataResult.value
            // For responses ("A", "s1") and (null, "s2"), the map is {A=s1}. When names repeat,
            // toMap keeps the last store.
            responses.mapNotNull { response ->
                val name = response.name
                val store = response.store
                if(name != null && store != null){
                    name to store
                } else null
            }.toMap()
        } else emptyMap()}

    private val isLoading = MutableStateFlow(false)
    /**
     * A default rendezvous channel: each send suspends until a collector receives it, and each
     * event goes to only one receiver.
     */
    private val eventChannel = Channel<LinkResult>()

    init {
        viewModelScope.launch {
        }
    }

    sealed interface LinkResult {
        data object LinkSuccess : LinkResult
        data object TransferSuccess : LinkResult
        data object SupportTicketSuccess : LinkResult
        data class Error(val errorMessage: String) : LinkResult
    }

    companion object {
        @JvmStatic
        suspend fun emitError(viewModel: TransferLinkViewModel, e: Throwable) {
            // An ApiException's message is shown as it is. A null message, or any other throwable,
            // falls back to the resolved default error string.
            if(e is ApiException)
                viewModel.eventChannel.send(LinkResult.Error(e.message?:viewModel.stringResolver.resolve(R.string.default_error_message)))
            else viewModel.eventChannel.send(LinkResult.Error(viewModel.stringResolver.resolve(R.string.default_error_message)))
        }
    }
}
