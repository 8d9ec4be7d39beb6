// Stand-in for the payment SDK's analytics calls made from a component, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.di

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent

/** A new event of the given kind, to which the caller may add payloads before sending it. */
fun SdkComponent.createAnalyticsEvent(event: Analytics.Event): AnalyticsEvent.Builder =
    AnalyticsEvent.Builder(event.eventName)

fun SdkComponent.createAnalyticsEventBuilder(event: Analytics.Event): AnalyticsEvent.Builder =
    createAnalyticsEvent(event)

/** Hands the event to the analytics manager the component reaches; with none it is dropped. */
fun SdkComponent.sendAnalyticsEvent(eventBuilder: AnalyticsEvent.Builder) {
    analyticsManager?.track(eventBuilder)
}

fun SdkComponent.sendAnalytics(eventBuilder: AnalyticsEvent.Builder) {
    sendAnalyticsEvent(eventBuilder)
}
