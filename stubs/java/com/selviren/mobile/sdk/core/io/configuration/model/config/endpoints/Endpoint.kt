// Stand-in for the payment SDK's config endpoint (scheme, host and path of a url), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints

class Endpoint(val scheme: String?, val host: String?, val path: String?)

/** The endpoint as a url; https when no scheme is given. */
fun Endpoint.toUrlString(): String? {
    val host = host ?: return null
    return "${scheme ?: "https"}://$host${path.orEmpty()}"
}
