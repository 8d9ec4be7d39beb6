// Stand-in for the payment SDK's config url lists (named groups of urls per endpoint set, environment and region), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.io.configuration.model.config

import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.Endpoint

class UrlGroup(val name: String?, val urls: List<UrlItem>?)

class UrlItem(
    val alternative: String?,
    val environment: String?,
    val region: String?,
    val endpoint: Endpoint?,
)

/** The group of urls with the given name. */
fun List<UrlGroup>.findUrls(name: String): UrlGroup? = firstOrNull { it.name == name }

/** The url for the endpoint set, environment and region; null when none matches all three. */
fun List<UrlItem>.findUrl(alternative: String, environment: String, region: String): UrlItem? =
    firstOrNull { it.alternative == alternative && it.environment == environment && it.region == region }
