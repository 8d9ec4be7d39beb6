// Stand-in for the payment SDK's on-site messaging placement config (the fetched placement: its content and the impression url to call), written from its callers in com/selviren.
package com.selviren.mobile.sdk.core.io.osm.configuration

data class PlacementConfig(
    val content: PlacementConfigContent?,
    val impressionUrl: String?
)
