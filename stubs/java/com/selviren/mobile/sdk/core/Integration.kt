// Stand-in for the payment SDK's integration kinds, written from its callers in com/selviren
package com.selviren.mobile.sdk.core

enum class Integration {
    OSM,
}
