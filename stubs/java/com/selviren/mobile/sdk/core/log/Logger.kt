// Stand-in for the payment SDK's logger (writes to android.util.Log under the caller's class name), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.log

import android.util.Log

object Logger {
    @JvmStatic
    fun logError(source: Any?, message: String) {
        Log.e(tagOf(source), message)
    }

    internal fun tagOf(source: Any?): String = source?.javaClass?.simpleName?.takeIf { it.isNotEmpty() } ?: "SelvirenSdk"
}

fun Any.logError(message: String) {
    Logger.logError(this, message)
}

fun Any.logWarning(message: String) {
    Log.w(Logger.tagOf(this), message)
}
