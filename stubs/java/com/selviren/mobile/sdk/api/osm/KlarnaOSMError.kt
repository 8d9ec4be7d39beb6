// Stand-in for the payment SDK's on-site messaging error (what a failed OSM render reports), written from its callers in com/selviren.
package com.selviren.mobile.sdk.api.osm

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * identifier names the error (it is also the error's name); preferOverChallenges and sdkVersion
 * are what the caller reports with it.
 */
class KlarnaOSMError(
    val identifier: String,
    override val message: String,
    val preferOverChallenges: Boolean,
    val sdkVersion: String?
) : KlarnaMobileSDKError(identifier, message)
