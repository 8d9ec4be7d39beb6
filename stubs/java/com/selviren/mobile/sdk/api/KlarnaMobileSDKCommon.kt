// Stand-in for the payment SDK's common entry (it holds the application context), written from its callers in com/selviren
package com.selviren.mobile.sdk.api

import android.content.Context
import st.babyli.babylist.App

/**
 * No caller hands the SDK a context, so the context handler reads the running application's
 * context (App) when asked; null before the application is created.
 */
object KlarnaMobileSDKCommon {

    class ContextHandler {
        fun getContext(): Context? = try {
            App.instance().applicationContext
        } catch (e: IllegalStateException) {
            null
        }
    }

    val contextHandler = ContextHandler()

    fun getAppContext(): Context? = contextHandler.getContext()
}
