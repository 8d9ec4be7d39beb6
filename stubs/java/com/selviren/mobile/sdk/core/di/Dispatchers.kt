// Stand-in for the payment SDK's coroutine dispatchers, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.di

import kotlinx.coroutines.CoroutineDispatcher

object Dispatchers {
    /** Blocking work (network calls) runs here. */
    val io: CoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.IO
}
