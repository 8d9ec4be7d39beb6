package com.selviren.mobile.sdk.core.util

import android.content.pm.PackageManager

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon

/**
 * Utility class used to check support for card scanning by the device.
 */
internal object CardScanUtils {

    /**
     * Returns whether or not the device has camera feature.
     * Assumes a camera is present when no application context is available.
     */
    @JvmStatic
    fun hasCamera(): Boolean {
        // With no app context, a camera is assumed, so callers go on to their other checks instead
        // of failing early.
        val context = KlarnaMobileSDKCommon.getAppContext() ?: return true
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }
}
