// Stand-in for the payment SDK's device information helper, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.util

import android.content.Context

object DeviceInfoHelper {
    /** The language of the device's first locale, e.g. "en". */
    @JvmStatic
    fun getLanguage(context: Context): String = context.resources.configuration.locales[0].language
}
