// Stand-in for the payment SDK's choice of endpoint set, written from its callers in com/selviren
package com.selviren.mobile.sdk.api

/** alternative is the name the SDK config lists this set of endpoints under. */
enum class KlarnaResourceEndpoint(val alternative: String) {
    ALTERNATIVE_1("alternative1"),
}
