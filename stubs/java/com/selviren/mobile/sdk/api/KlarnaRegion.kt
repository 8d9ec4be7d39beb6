// Stand-in for the payment SDK's region choice, written from its callers in com/selviren
package com.selviren.mobile.sdk.api

/** value is the name the SDK config lists the region's endpoints under. */
enum class KlarnaRegion(val value: String) {
    EU("eu"),
}
