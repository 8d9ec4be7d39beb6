// Stand-in for the payment SDK's config names, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.io.configuration.model

object ConfigConstants {
    object UrlNames {
        object APIs {
            /** The API whose urls give the OSM placement endpoint. */
            const val OSMPlacement = "osmPlacement"
        }
    }
}
