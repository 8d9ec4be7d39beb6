// Stand-in for the payment SDK's on-site messaging node types (toString is the type a placement config uses), written from its callers in com/selviren.
package com.selviren.mobile.sdk.core.io.osm.configuration

enum class PlacementConfigNodeType {
    TEXT,
    ACTION,
    IMAGE
}
