/*
 * Requests a registry transfer to an external URL, waits for the transfer job and tracks analytics
 * for each outcome. A failed request is tracked as a transfer error and returned at once.
 * Otherwise the job key is awaited for up to 20 seconds. Only a successful job is tracked with its
 * state and triggers a refresh of both the active registry and the item list.
 */
package unnamed

import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.withTimeoutOrNull
import st.babyli.babylist.utility.EventTracker

internal class ExternalRegistryTransferRepository(
    private val dispatcher: ActiveRegistryRepository,
    private val refresher: RegItemListViewModel,
    private val transferApi: ExternalRegistryApi,
    private val analytics: EventTracker
) {
    /**
     * Requests a transfer from an external registry
     */
    suspend fun requestTransfer(
        registryUuid: String,
        location: AnalyticsEvents.EventLocation,
        externalUrl: String,
        service: String
    ): kotlin.Result<Unit> {
        EventTracker.runTracking(
            ScreenEventAction(
                analytics,
                location,
                null,
                registryUuid,
                externalUrl,
                EventProperties.RegistryEventType.TRANSFER
            )
        )
        val transferResult = transferApi.transferRegistryToUrl(registryUuid, externalUrl, service)

        if (transferResult.isFailure) {
            EventTracker.runTracking(
                LinkResultEvent(
                    analytics,
                    "transfer error",
                    externalUrl,
                    location,
                    null,
                    registryUuid
                )
            )
            // A failed Result always holds its exception, so the non-null assertion does not throw
            // here.
            return kotlin.Result.failure(transferResult.exceptionOrNull()!!)
        } else {
            val jobResult = runCatching {
                // A null jobKey throws IllegalArgumentException inside runCatching, so it becomes
                // a failed result instead of escaping.
                val jobKey = requireNotNull(transferResult.getOrThrow().jobKey)
                // Wait for the transfer job, giving up after 20 seconds.
                withTimeoutOrNull(20_000L.milliseconds) {
                    transferApi.awaitTransferJob(jobKey)
                } ?: throw TimeoutException("Timeout while checking for transfer")
            }
            if (jobResult.isSuccess) {
                val result = jobResult.getOrThrow().externalRegistry
                EventTracker.runTracking(
                    LinkResultEvent(
                        analytics,
                        result?.state,
                        externalUrl,
                        location,
                        null,
                        registryUuid
                    )
                )
                dispatcher.refreshRegistry()
                refresher.refresh()
            }
            // Drops the job's value, so callers get either success or the failure unchanged: a
            // timeout, a missing key or a job error.
            return jobResult.mapCatching { }
        }
    }
}
