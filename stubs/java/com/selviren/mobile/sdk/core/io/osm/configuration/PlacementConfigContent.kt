// Stand-in for the payment SDK's on-site messaging placement content (the placement's nodes, each looked up by its name), written from its callers in com/selviren.
package com.selviren.mobile.sdk.core.io.osm.configuration

data class PlacementConfigContent(
    val nodes: List<PlacementConfigNode>?
) {
    val textMain: PlacementConfigNode?
        get() = findNode(PlacementConfigNodeName.TEXT_MAIN)

    val textLegal: PlacementConfigNode?
        get() = findNode(PlacementConfigNodeName.TEXT_LEGAL)

    val klarnaBadge: PlacementConfigNode?
        get() = findNode(PlacementConfigNodeName.KLARNA_BADGE)

    val klarnaLogo: PlacementConfigNode?
        get() = findNode(PlacementConfigNodeName.KLARNA_LOGO)

    val actionLearnMore: PlacementConfigNode?
        get() = findNode(PlacementConfigNodeName.ACTION_LEARN_MORE)

    val actionPrequalify: PlacementConfigNode?
        get() = findNode(PlacementConfigNodeName.ACTION_PREQUALIFY)

    private fun findNode(name: PlacementConfigNodeName): PlacementConfigNode? =
        nodes?.firstOrNull { it.name == name.toString() }
}
