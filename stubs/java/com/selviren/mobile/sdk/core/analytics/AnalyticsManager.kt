// Stand-in for the payment SDK's analytics manager (its events went to the vendor's servers; here they are recorded in memory), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.analytics

import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent

/**
 * Builds each tracked event and hands it to its logger. The session is the logger's SDK id.
 */
class AnalyticsManager(component: SdkComponent? = null, private val logger: AnalyticLogger) {

    /** What every event is sent with; SDKVersionController stores the version. */
    class Fundamentals {
        @Volatile
        var sdkVersion: String? = null
    }

    class Session(val id: String?)

    class SessionData(val correlationId: String?)

    val fundamentals = Fundamentals()

    val session = Session(logger.sdkId)

    val sessionData = SessionData(logger.sdkId)

    fun track(eventBuilder: AnalyticsEvent.Builder) {
        logger.log(eventBuilder.build())
    }

    fun logEvent(eventBuilder: AnalyticsEvent.Builder) {
        track(eventBuilder)
    }
}
