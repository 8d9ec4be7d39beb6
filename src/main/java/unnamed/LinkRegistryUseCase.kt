/*
 * Links an external registry by URL. It records a start event, calls the transfer API, and then
 * records the outcome. On success it logs the registry state and entry point, refreshes the
 * registry, and hides the loading indicator; on failure it logs "link error". The caller receives
 * only success or the failure, never the response body.
 */
package unnamed

import st.babyli.babylist.api.response.ExternalRegistryTransferAsyncJobResponse
import st.babyli.babylist.utility.EventTracker

class LinkRegistryUseCase(
    private val jobPoller: ActiveRegistryRepository,
    private val loadingIndicator: RegItemListViewModel,
    private val linkApi: ExternalRegistryTransfer,
    private val eventLogger: EventTracker,
) {
    suspend fun linkRegistry(
        url: String,
        eventLocation: AnalyticsEvents.EventLocation,
        entryPoint: String?,
        eventName: AnalyticsEvents.EventType,
    ): Result<Unit> {
        EventTracker.runTracking(
            ScreenEventAction(eventLogger, eventLocation, eventName, url, entryPoint, AnalyticsEvents.ConnectType.LINK)
        )

        val result: Result<ExternalRegistryTransferAsyncJobResponse> = linkApi.transferRegistry(url, entryPoint)

        result.onSuccess { response ->
            val loggedEntryPoint = entryPoint ?: response.externalRegistry?.storeDisplayName
            val linkState = response.externalRegistry?.state

            EventTracker.runTracking(
                LinkResultEvent(eventLogger, linkState, loggedEntryPoint, eventLocation, eventName, url)
            )

            jobPoller.refreshRegistry()
            loadingIndicator.hide()
        }

        result.onFailure {
            EventTracker.runTracking(
                LinkResultEvent(eventLogger, "link error", entryPoint, eventLocation, eventName, url)
            )
        }

        // Drops the response so that only success or the original failure reaches the caller.
        return result.mapCatching { }
    }
}
