/*
 * Transfers or links the registry, passes any failure to handleError, and on success sends
 * SupportTicketSuccessResult to eventChannel.
 */
package unnamed

class SupportTicketLoader(
    val repository: TransferLinkViewModel,
    val registryId: String,
    val ticketToken: String,
    val forceRefresh: Boolean
) {

    suspend fun run() {
        repository.tracker.transferOrLinkRegistry(registryId, ticketToken, forceRefresh).let { resource ->
            val error = resource.exceptionOrNull()
            // Both checks run in order, so error handling finishes before any success event is
            // sent.
            if (error != null) {
                TransferLinkViewModel.handleError(repository, error)
            }
            if (resource.isSuccess) {
                val successResult = TransferLinkViewModel.LinkResult.SupportTicketSuccessResult
                repository.eventChannel.send(successResult)
            }
        }
    }
}
