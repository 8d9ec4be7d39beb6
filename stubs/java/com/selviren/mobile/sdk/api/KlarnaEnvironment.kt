// Stand-in for the payment SDK's environment choice, written from its callers in com/selviren
package com.selviren.mobile.sdk.api

/** value is the name the SDK config lists the environment's endpoints under. */
enum class KlarnaEnvironment(val value: String) {
    PRODUCTION("production"),
    PLAYGROUND("playground"),
    DEMO("demo"),
}
