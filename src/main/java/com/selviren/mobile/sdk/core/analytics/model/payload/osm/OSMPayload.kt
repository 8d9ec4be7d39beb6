package com.selviren.mobile.sdk.core.analytics.model.payload.osm

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.osm.OSMClientParams

/**
 * A class that encapsulates the data for on-site messaging information, including the client parameters and browser configuration.
 *
 * @property osmClientParams The client-specific parameters for on-site messaging.
 * @property browserUrl The URL of the browser.
 * @property endpoint The endpoint for the on-site messaging service.
 */
internal data class OSMPayload(
    val osmClientParams: OSMClientParams,
    val browserUrl: String?,
    val endpoint: String?,
) : AnalyticsPayload {

    override val type: String
        get() = "osm"

    /**
     * Every key is always present; a missing optional value maps to null rather than being
     * dropped. Environment and region use their enum name, purchaseAmount its toString; theme is
     * read without a null check.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "clientId" to osmClientParams.clientId,
            "placementKey" to osmClientParams.placementKey,
            "locale" to osmClientParams.locale,
            "purchaseAmount" to osmClientParams.purchaseAmount?.toString(),
            "environment" to osmClientParams.environment?.name,
            "region" to osmClientParams.region?.name,
            "theme" to osmClientParams.theme.name,
            "browserUrl" to browserUrl,
            "endpoint" to endpoint,
        )
    }

    /**
     * create lets callers omit browserUrl and endpoint, which then default to null and appear as
     * null values in toMap.
     */
    companion object {
        /**
         * Creates an instance of OSMPayload.
         *
         * @param osmClientParams The on-site messaging client parameters.
         * @param browserUrl The browser URL.
         * @param endpoint The endpoint for the on-site messaging service.
         * @return A new instance of OSMPayload.
         */
        fun create(
            osmClientParams: OSMClientParams,
            browserUrl: String? = null,
            endpoint: String? = null
        ): OSMPayload {
            return OSMPayload(
                osmClientParams = osmClientParams,
                browserUrl = browserUrl,
                endpoint = endpoint,
            )
        }
    }
}
