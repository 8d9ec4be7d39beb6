// Stand-in for the payment SDK's error type (the base of its components' errors), written from its callers in com/selviren
package com.selviren.mobile.sdk

/** name identifies the error; message says what went wrong. */
open class KlarnaMobileSDKError(open val name: String, open val message: String)
