/*
 * Builds a checkout-type analytics payload whose map holds only the nullable view instance ID,
 * under the instanceId key.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class CheckoutViewAttachedPayload(val viewInstanceID: String?) : AnalyticsPayload {

    override val type: String
        get() = "checkout"

    override fun toMap(): Map<String, String?> {
        return mapOf(
            "instanceId" to viewInstanceID
        )
    }
}
