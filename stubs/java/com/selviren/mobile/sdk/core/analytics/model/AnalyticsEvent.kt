// Stand-in for the payment SDK's analytics event and its builder, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.analytics.model

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * One analytics event: its name, an optional message and the payloads added to it, each by its
 * type (the response data under "responseData").
 */
class AnalyticsEvent(
    val name: String,
    val message: String?,
    val payloads: Map<String, Map<String, String?>>,
) {

    class Builder(private val name: String, private val message: String? = null) {

        private val payloads = LinkedHashMap<String, Map<String, String?>>()

        fun addPayload(payload: AnalyticsPayload): Builder = apply {
            payloads[payload.type] = payload.toMap()
        }

        fun setResponseData(payload: AnalyticsPayload): Builder = apply {
            payloads["responseData"] = payload.toMap()
        }

        fun build(): AnalyticsEvent = AnalyticsEvent(name, message, LinkedHashMap(payloads))
    }

    override fun toString(): String = "AnalyticsEvent(name=$name, message=$message, payloads=$payloads)"

    /** An event with a free-form name and message (errors and failures). */
    companion object {
        fun create(name: String, message: String?): Builder = Builder(name, message)

        fun from(name: String, message: String?): Builder = create(name, message)

        fun createEvent(name: String, message: String?): Builder = create(name, message)
    }
}
