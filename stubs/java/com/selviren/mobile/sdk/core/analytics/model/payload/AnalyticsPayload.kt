// Stand-in for the payment SDK's analytics payload (data attached to an event), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.analytics.model.payload

interface AnalyticsPayload {
    /** The kind of payload; an event holds one payload of each type. */
    val type: String

    fun toMap(): Map<String, String?>
}
