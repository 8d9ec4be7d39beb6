// Stand-in for the payment SDK's internal browser (its own in-app browser dialog; here the url opens through the host activity, an ACTION_VIEW intent), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.ui.dialog.internalbrowser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.selviren.mobile.sdk.core.di.SdkComponent

object InternalBrowserUtil {

    /**
     * Opens the url from the host activity. extras go with the intent; newTask starts it in a new
     * task. Throws when no app can open it.
     */
    fun startSession(activity: Activity, component: SdkComponent?, url: String, extras: Bundle?, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        extras?.let { intent.putExtras(it) }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
