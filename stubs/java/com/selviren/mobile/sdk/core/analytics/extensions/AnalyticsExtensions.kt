// Stand-in for the payment SDK's analytics event factory used outside a component, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.analytics.extensions

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent

fun createAnalyticsEvent(event: Analytics.Event): AnalyticsEvent.Builder = AnalyticsEvent.Builder(event.eventName)
