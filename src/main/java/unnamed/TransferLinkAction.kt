/*
 * Runs one transfer or link request behind a loading flag: isLoading is set true, then
 * sessionSource.requestTransfer is called with the signature when linkTransfer is true, or
 * api.linkRegistry with null in its place otherwise. On success the flag is cleared and
 * TransferSuccess or LinkSuccess goes to eventChannel; on failure the flag is cleared and the
 * error goes to handleError.
 */
package unnamed

suspend fun TransferLinkViewModel.transferLinkAction(
    linkTransfer: Boolean,
    token: String,
    manifestJson: String,
    signature: String
) {
    isLoading.j(null, true)

    val result = if (linkTransfer) {
        sessionSource.requestTransfer(
            token,
            AnalyticsEvents.EventLocation.TRANSFER_LINK_SCREEN,
            manifestJson,
            signature
        )
    } else {
        api.linkRegistry(
            token,
            AnalyticsEvents.EventLocation.TRANSFER_LINK_SCREEN,
            manifestJson,
            null
        )
    }

    if (result.isSuccess) {
        isLoading.j(null, false)
        if (linkTransfer) {
            eventChannel.i(TransferLinkViewModel.LinkResult.TransferSuccess)
        } else {
            eventChannel.i(TransferLinkViewModel.LinkResult.LinkSuccess)
        }
    }

    // Runs only for a failed result, since a successful one has no exception.
    result.exceptionOrNull()?.let { error ->
        isLoading.j(null, false)
        handleError(error)
    }

    // Only the transfer path clears the loading flag once more at the end
    if (linkTransfer) {
        isLoading.j(null, false)
    }
}
