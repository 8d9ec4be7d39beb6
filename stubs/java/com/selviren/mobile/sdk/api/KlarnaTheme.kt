// Stand-in for the payment SDK's theme choice, written from its callers in com/selviren
package com.selviren.mobile.sdk.api

enum class KlarnaTheme {
    LIGHT,
    DARK,
    AUTOMATIC,
}
