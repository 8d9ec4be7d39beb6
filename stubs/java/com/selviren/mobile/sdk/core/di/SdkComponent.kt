// Stand-in for the payment SDK's component tree (each part reaches the SDK's managers through its parent, up to the root), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.di

import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import debug.DebugManager

/**
 * A part of the SDK. Unless a part holds a manager itself (the root does), each lookup asks the
 * parent, so every part below a root sees the root's managers; a part with no root gives null.
 */
interface SdkComponent {

    var parentComponent: SdkComponent?

    val klarnaComponent: KlarnaComponent?
        get() = parentComponent?.klarnaComponent

    val networkManager: NetworkManager?
        get() = parentComponent?.networkManager

    val analyticsManager: AnalyticsManager?
        get() = parentComponent?.analyticsManager

    val configManager: ConfigManager?
        get() = parentComponent?.configManager

    val assetsController: AssetsController?
        get() = parentComponent?.assetsController

    val debugManager: DebugManager?
        get() = parentComponent?.debugManager

    val optionsController: OptionsController?
        get() = parentComponent?.optionsController

    val permissionsController: PermissionsController?
        get() = parentComponent?.permissionsController

    val sandboxBrowserController: SandboxBrowserController?
        get() = parentComponent?.sandboxBrowserController

    val apiFeaturesManager: ApiFeaturesManager?
        get() = parentComponent?.apiFeaturesManager

    val experimentsManager: ExperimentsManager?
        get() = parentComponent?.experimentsManager
}
