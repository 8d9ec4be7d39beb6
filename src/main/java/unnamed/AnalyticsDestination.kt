/*
 * Sends analytics events to an events service. logEvent builds one request from the event name,
 * its non-null properties, the device's default time-zone id, an ISO-8601 UTC timestamp and the
 * Segment anonymous id. It then posts the request on a background coroutine scope, and a failed
 * post is only logged. The identity, environment and user-property methods accept their calls and
 * do nothing.
 */
package unnamed

import com.segment.analytics.kotlin.core.Analytics
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import st.babyli.babylist.api.request.BaeEventRequest
import timber.log.Timber

class AnalyticsDestination(
    private val delegate: AnalyticsEventsService,
    private val analytics: Analytics,
    context: DispatcherContext,
) : AnalyticsClient {

    init {
        // loads the environment enum before the scope is set up
        AnalyticsEvents.Environment.PROD
    }

    private val scope = scopeOf(context + extraContext())
    private val logger = Timber
        .apply { tag("AcmeAnalyticsEventsDestination") }

    override fun logEvent(event: String, properties: Map<String, Any?>) {
        // An empty anonymous id is sent as null, not as an empty string.
        val anonymousId = analytics.anonymousId().ifEmpty { null }
        val request =
            BaeEventRequest(
                event,
                buildMap<String, Any> {
                    for ((key, value) in properties) {
                        // Properties whose value is null are left out, because the request map
                        // holds only non-null values.
                        if (value != null) put(key, value)
                    }
                },
                BaeEventRequest.Context(TimeZone.getDefault().id),
                DateTimeFormatter.ISO_INSTANT.format(Instant.now()),
                anonymousId,
            )
        // The timestamp is taken before the launch, so it records the time of the call, not the
        // time of the post; logEvent returns without waiting for the post.
        scope.launchTask {
            // A failure is logged here and not rethrown to the caller.
            delegate.postEvent(request).onFailure { logger.e(it) }
        }
    }

    override fun identify(userId: String) {
    }

    override fun unidentify() {
    }

    override fun setEnvironment(appEnvironment: AnalyticsEvents.Environment) {
    }

    override fun setUserProperties(userId: String, userProperties: Map<String, Any?>) {
    }

    override fun setEnvironmentAndPlatform(environment: AnalyticsEvents.Environment, platform: String) {
    }
}
