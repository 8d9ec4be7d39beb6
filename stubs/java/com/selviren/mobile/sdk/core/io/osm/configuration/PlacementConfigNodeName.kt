// Stand-in for the payment SDK's on-site messaging node names (toString is the name a placement config uses), written from its callers in com/selviren.
package com.selviren.mobile.sdk.core.io.osm.configuration

enum class PlacementConfigNodeName {
    TEXT_MAIN,
    TEXT_LEGAL,
    ACTION_LEARN_MORE,
    ACTION_PREQUALIFY,
    KLARNA_BADGE,
    KLARNA_LOGO
}
