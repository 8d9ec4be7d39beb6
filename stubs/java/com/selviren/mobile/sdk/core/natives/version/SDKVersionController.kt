// Stand-in for the payment SDK's version controller, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.natives.version

import com.selviren.mobile.sdk.core.di.SdkComponent

class SDKVersionController(private val component: SdkComponent) {

    /** Stores the SDK's version with the component's analytics, which sends it with its errors. */
    fun updateSdk() {
        component.analyticsManager?.fundamentals?.sdkVersion = VERSION
    }

    private companion object {
        /** The version of this stand-in of the SDK (the vendor's version is not known here). */
        const val VERSION = "stand-in"
    }
}
