// Stand-in for the payment SDK's assets controller (loads the assets a scenario needs: the SDK config), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

open class AssetsController(component: SdkComponent) : SdkComponent {

    override var parentComponent: SdkComponent? by WeakReferenceDelegate(component)

    /** Has the component's config manager (re)read its config. */
    fun loadAssets() {
        configManager?.getAsset(true)
    }
}
