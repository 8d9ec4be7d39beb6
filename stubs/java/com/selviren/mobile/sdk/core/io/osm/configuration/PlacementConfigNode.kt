// Stand-in for the payment SDK's on-site messaging placement node (a text, action or image of the placement), written from its callers in com/selviren.
package com.selviren.mobile.sdk.core.io.osm.configuration

data class PlacementConfigNode(
    val type: String?,
    val name: String?,
    val value: String?,
    val label: String?,
    val url: String?,
    val alt: String?
)
