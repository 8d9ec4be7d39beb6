// Stand-in for the payment SDK's analytics logger (no server: events are kept in memory and written to the log), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.analytics

import android.util.Log
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent

class AnalyticLogger(component: SdkComponent? = null, val sdkId: String?) {

    private val logged = mutableListOf<AnalyticsEvent>()

    /** The events logged so far, oldest first. */
    val events: List<AnalyticsEvent>
        get() = synchronized(logged) { logged.toList() }

    fun log(event: AnalyticsEvent) {
        synchronized(logged) { logged.add(event) }
        Log.d("SdkAnalytics", "[$sdkId] $event")
    }
}
