/*
 * Holds the mutable settings a placement is requested with, such as client, placement key, locale,
 * amount, environment, region and theme; only locale and theme are non-null.
 */
package com.selviren.mobile.sdk.core.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme

@Suppress("detekt:ImplicitNullableNotNull")
data class OSMClientParams(
    var clientId: String?,
    var placementKey: String?,
    var locale: String,
    var purchaseAmount: Long?,
    var environment: KlarnaEnvironment?,
    var region: KlarnaRegion?,
    var theme: KlarnaTheme
)
