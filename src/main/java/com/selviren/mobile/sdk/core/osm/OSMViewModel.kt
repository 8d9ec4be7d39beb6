/*
 * Acts as the root dependency container behind one OSM view and renders its placement.
 * Construction builds the managers in declaration order, then loads assets if an application
 * context is available and updates the SDK version. Callers fill clientParams and hostActivity and
 * then call render. render checks the feature toggle and the parameters, fetches the placement
 * config on an IO coroutine, and delivers the result through callbacks on the main dispatcher. It
 * also sends an analytics event for each outcome and stores the fetched config in placementConfig.
 */
package com.selviren.mobile.sdk.core.osm

import debug.DebugManager
import android.app.Activity
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController
import com.selviren.mobile.sdk.core.io.assets.controller.OSMAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.osm.OSMConfigManager
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.natives.version.SDKVersionController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Serves as its own CoroutineScope, so every launch inside render becomes a child of the single
 * job declared below.
 */
class OSMViewModel(klarnaComponent: KlarnaOSMView) : RootComponent, CoroutineScope {

    /**
     * Parent of every coroutine started from this view model; the coroutineContext getter pairs it
     * with Dispatchers.IO on each access.
     */
    private val job: CompletableJob = Job()

    /**
     * Get this ViewModel's coroutine context.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * A weak reference to the containing OSM view.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate(klarnaComponent)

    /**
     * The parent component that is always null for [OSMViewModel].
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}

    /**
     * The NetworkManager to handle network calls
     */
    override val networkManager: NetworkManager = NetworkManager(this)

    /**
     * Handles tracking of analytical events of the SDK.
     */
    override val analyticsManager: AnalyticsManager = AnalyticsManager(
        this,
        AnalyticLogger(this, UUID.randomUUID().toString())
    )

    /**
     * The [ConfigManager] that handles config retrieving process for the SDK.
     * The first manager created becomes the shared instance.
     */
    override val configManager: ConfigManager = synchronized(ConfigManager.lock) {
        // Each view model builds its own ConfigManager and keeps using it, but only the first one
        // created is published as the static instance. The lock stops two view models built at the
        // same time from both seeing null and both publishing.
        ConfigManager(this).also {
            if (ConfigManager.instance == null) {
                ConfigManager.instance = it
            }
        }
    }

    /**
     * The [AssetsController] related to the specific scenario.
     */
    override val assetsController: AssetsController = OSMAssetsController(this)

    /**
     * Provides debug options and operations.
     */
    override val debugManager: DebugManager = DebugManager()

    /**
     * The [OptionsController] for the OSM integration.
     */
    override val optionsController: OptionsController = OptionsController(Integration.OSM)

    /**
     * The [PermissionsController] that handles the required permissions for the SDK to function.
     */
    override val permissionsController: PermissionsController = PermissionsController(this)

    /**
     * The [SandboxBrowserController] that handles managing a browser for the SDK use-cases.
     */
    override val sandboxBrowserController = SandboxBrowserController(this)

    /**
     * Handles the fetching of placement configs.
     */
    private val osmConfigManager = OSMConfigManager(this)

    /**
     * Controls the retrieval of the SDK version.
     */
    private val sdkVersionController: SDKVersionController = SDKVersionController(this)

    /**
     * Held weakly, so it can turn null once the activity is collected; render then fails with the
     * missing-host error.
     */
    var hostActivity: Activity? by WeakReferenceDelegate<Activity>()

    /**
     * The apply block overwrites each listed property. The starting state is therefore no client
     * id, placement key or purchase amount, locale en-US, and the default environment, region and
     * theme, whatever the constructor received.
     */
    internal val clientParams = OSMClientParams(null, null, "en-US", null, null, null, OSMDefaultValues.defaultTheme).apply {
        clientId = null
        placementKey = null
        locale = "en-US"
        purchaseAmount = null
        environment = OSMDefaultValues.defaultEnvironment
        region = OSMDefaultValues.defaultRegion
        theme = OSMDefaultValues.defaultTheme
    }

    /**
     * Reset at the start of every render and set from the fetch result on the main dispatcher, so
     * it never holds a config from an earlier render.
     */
    internal var placementConfig: PlacementConfig? = null

    /**
     * Property initializers run before this block, so assetsController and sdkVersionController
     * already exist here.
     */
    init {
        try {
            if (KlarnaMobileSDKCommon.contextHandler.getContext()?.applicationContext != null) {
                assetsController.loadAssets()
            } else {
                // Thrown only to reach the catch below, which logs it; construction continues and
                // the SDK version is still updated.
                throw NullPointerException("Failed to retrieve application context")
            }
        } catch (error: Throwable) {
            logError("Failed to initialize assets, error: ${error.message}")
        }

        // Get and store SDK version
        sdkVersionController.updateSdk()
    }

    /**
     * Fetches the placement config for the provided client parameters and reports the result.
     * @param successCallback An action to execute if a valid placement config was fetched.
     * @param failCallback An action to execute if validation or fetching has failed.
     */
    internal fun render(failCallback: (err: KlarnaMobileSDKError) -> Unit, successCallback: (config: PlacementConfig) -> Unit) {
        // Cleared first, so a render that fails validation or fetching leaves no stale config
        // behind.
        placementConfig = null
        val config = configManager.getConfiguration(false)?.configuration
        // The null-safe chain yields null when the configuration or any toggle level is missing.
        // Only an explicit false blocks rendering; a null value lets the render proceed.
        val isEnabled = config?.featureToggles?.osm?.enabled
        if (isEnabled == false) {
            // This is the only error here that passes true for the third argument, which the named
            // calls below show is preferOverChallenges.
            failCallback(
                KlarnaOSMError(
                    "KlarnaOSMErrorDisabled",
                    "Klarna OSM rendering is disabled.",
                    true,
                    analyticsManager.fundamentals.sdkVersion
                )
            )

            // The disabled event carries a payload built from the current client parameters,
            // unlike the validation and fetch failure events.
            sendAnalyticsEvent(
                createAnalyticsEvent(Analytics.Event.OSM_RENDER_DISABLED).apply {
                    setResponseData(OSMPayload.create(clientParams))
                }
            )

            return
        }

        // The branches are checked in order and the first match wins. For example, if both the
        // client id and the region are null, only the missing client id error is reported.
        val verificationError = when {
            clientParams.clientId == null ->
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingClientId",
                    "Client ID was not set",
                    false,
                    analyticsManager.fundamentals.sdkVersion
                )
            clientParams.placementKey == null ->
                KlarnaOSMError(
                    "KlarnaOSMErrorMissingPlacementKey",
                    "Placement Key was not set",
                    false,
                    analyticsManager.fundamentals.sdkVersion
                )
            hostActivity == null ->
                KlarnaOSMError(
                    identifier = "KlarnaOSMErrorMissingHost",
                    message = "Host Activity was not set",
                    preferOverChallenges = false,
                    sdkVersion = analyticsManager.fundamentals.sdkVersion
                )
            clientParams.region == null ->
                KlarnaOSMError(
                    identifier = "KlarnaOSMErrorMissingRegion",
                    message = "Region was not set",
                    preferOverChallenges = false,
                    sdkVersion = analyticsManager.fundamentals.sdkVersion
                )
            // A null environment is not an error. also runs the warning and still yields null, so
            // validation passes. Because the defaults set an environment, this branch only runs if
            // a caller has cleared it.
            clientParams.environment == null -> null.also {
                logWarning("You have not set the environment parameter for KlarnaOSMView. Using default value... ${KlarnaEnvironment.PRODUCTION?.name}")
            }
            else -> null
        }

        // The failure callback runs before the analytics event, and the event records only the
        // error message.
        if (verificationError != null) {
            failCallback(verificationError)
            sendAnalyticsEvent(
                AnalyticsEvent.from(
                    "osmInvalidClientParams",
                    verificationError.message
                )
            )
            return
        }

        // The fetch runs on an IO worker. Each result callback starts its own coroutine on
        // Dispatchers.Main in this scope, so the caller's callbacks always run on the main thread.
        launch(Dispatchers.IO) {
            osmConfigManager.fetchPlacementConfig(
                clientParams,
                onSuccess = {
                    launch(Dispatchers.Main) {
                        // The fetched value is stored before its content is checked, so a config
                        // without content is still kept in placementConfig after the
                        // invalid-config error.
                        placementConfig = it
                        // A null config and a config whose content is null are treated the same
                        // and both lead to the invalid placement error.
                        if (it?.content != null) {
                            successCallback(it)

                            sendAnalyticsEvent(
                                createAnalyticsEvent(Analytics.Event.OSM_RENDER_SUCCESS).apply {
                                    setResponseData(OSMPayload.create(clientParams))
                                }
                            )
                        } else {
                            // Validation errors and this error both pass false for
                            // preferOverChallenges; only the disabled error passes true.
                            val error = KlarnaOSMError(
                                "KlarnaOSMErrorInvalidPlacementConfig",
                                "Placement config is invalid.",
                                false,
                                analyticsManager.fundamentals.sdkVersion
                            )
                            failCallback(error)
                            sendAnalyticsEvent(
                                AnalyticsEvent.from(
                                    "osmFetchedInvalidPlacement",
                                    "Placement config is invalid."
                                )
                            )
                        }
                    }
                },
                onFailure = { error ->
                    launch(Dispatchers.Main) {
                        // The fetch error is forwarded unchanged, and its message is reused as the
                        // analytics detail.
                        failCallback(error)
                        sendAnalyticsEvent(
                            AnalyticsEvent.from(
                                "osmFailedToFetchPlacement",
                                error.message
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Not available for OSM; callers that read it through RootComponent must handle null.
     */
    override val apiFeaturesManager: ApiFeaturesManager?
        get() = null

    override val experimentsManager: ExperimentsManager?
        get() = null
}
