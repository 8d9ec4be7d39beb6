/*
 * Fetches the messaging placement configuration for a set of client parameters and reports it
 * through success or failure callbacks. fetchPlacementConfig first calls resolveOsmEndpoint, which
 * takes a URL from the downloaded configuration asset or falls back to a built-in template per
 * environment. It then sends the placement request and maps the HTTP outcome to a parsed config or
 * an error. After a successful response it may send a fire-and-forget impression request. If no
 * endpoint can be resolved, such as in the DEMO environment, it returns a locally built
 * placeholder config instead of calling the network.
 */
package com.selviren.mobile.sdk.core.io.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalytics
import com.selviren.mobile.sdk.core.io.common.NetworkErrorResponse
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfigContent
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfigNode
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfigNodeName
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfigNodeType
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.osm.OSMClientParams
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.normalizeForUrl
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

internal class OSMConfigManager(component: SdkComponent?) : SdkComponent {

    override var parentComponent: SdkComponent? by WeakReferenceDelegate(component)

    private val clientIdParam = "client_id"
    private val placementKeyParam = "placement_key"
    private val channelParam = "channel"
    private val localeParam = "locale"
    private val purchaseAmountParam = "purchase_amount"

    // Placeholder replaced by the region in the fallback endpoint templates
    private val regionPlaceholder = "{REGION}"

    /**
     * Lazy, so the component's networkManager is looked up at the first request rather than at
     * construction; when it has no client, a new one is created with this manager as its
     * component.
     */
    private val okHttpClient: OkHttpClient by lazy {
        networkManager?.okHttpClient ?: NetworkManager.createOkHttpClient(this)
    }

    /**
     * Builds an offline config with six nodes: main and legal texts, learn-more and prequalify
     * actions, and badge and logo images. The second PlacementConfig argument is left null.
     */
    private fun createPlaceholderConfig(): PlacementConfig {
        val nodes = listOf(
            PlacementConfigNode(
                PlacementConfigNodeType.TEXT.toString(),
                PlacementConfigNodeName.TEXT_MAIN.toString(),
                "This is a placeholder for Demo environment with",
                null,
                null,
                null
            ),
            PlacementConfigNode(
                PlacementConfigNodeType.TEXT.toString(),
                PlacementConfigNodeName.TEXT_LEGAL.toString(),
                "Legal text placeholder.",
                null,
                null,
                null
            ),
            PlacementConfigNode(
                PlacementConfigNodeType.ACTION.toString(),
                PlacementConfigNodeName.ACTION_LEARN_MORE.toString(),
                null,
                "Learn more placeholder.",
                "https://docs.vendor.example",
                null
            ),
            PlacementConfigNode(
                PlacementConfigNodeType.ACTION.toString(),
                PlacementConfigNodeName.ACTION_PREQUALIFY.toString(),
                null,
                "Prequalify placeholder.",
                "https://www.vendor.example",
                null
            ),
            PlacementConfigNode(
                PlacementConfigNodeType.IMAGE.toString(),
                PlacementConfigNodeName.KLARNA_BADGE.toString(),
                null,
                null,
                "https://eu-assets.vendor-services.example/images/badges/vendor.svg",
                "Vendor"
            ),
            PlacementConfigNode(
                PlacementConfigNodeType.IMAGE.toString(),
                PlacementConfigNodeName.KLARNA_LOGO.toString(),
                null,
                null,
                "https://eu-assets.vendor-services.example/images/logo_black.svg",
                "Vendor"
            )
        )
        return PlacementConfig(PlacementConfigContent(nodes), null)
    }

    suspend fun fetchPlacementConfig(
        params: OSMClientParams,
        onSuccess: (PlacementConfig?) -> Unit,
        onFailure: (KlarnaOSMError) -> Unit
    ) {
        // Any exception in this block, including the deliberate ones below and any thrown by the
        // callbacks, is caught at the end and reported as a network-error failure.
        try {
            // resolve endpoint
            val endpoint = resolveOsmEndpoint(params) ?: run {
                // If no endpoint is found, we return the placeholder config
                onSuccess(createPlaceholderConfig())
                // Returns without any request, analytics or impression, so a null endpoint
                // short-circuits the whole flow.
                return
            }
            // create url
            val url = endpoint.toHttpUrlOrNull()?.newBuilder()?.apply {
                // Example query: client_id, placement_key, channel=mobile and locale are always
                // added; purchase_amount only when non-null. An endpoint string that OkHttp cannot
                // parse leads to the exception below and a network-error failure.
                addQueryParameter(clientIdParam, params.clientId)
                addQueryParameter(placementKeyParam, params.placementKey)
                addQueryParameter(channelParam, "mobile")
                addQueryParameter(localeParam, params.locale)
                params.purchaseAmount?.let { purchaseAmount ->
                    addQueryParameter(purchaseAmountParam, purchaseAmount.toString())
                }
            }?.build() ?: throw Exception("Failed to parse OSM url")

            // create request
            val request = Request.Builder().get().url(url).build()

            // send request
            val response = okHttpClient.newCall(request).execute()

            // The body is read into a string once because an OkHttp body can be consumed only
            // once, and both the error branch and the success branch need it.
            val responseBodyString = response.body?.string()

            // Only an exact 200 counts as success. For example, a 204 passes isSuccessful but
            // still takes the error branch, and with its empty body it yields a no-content
            // failure.
            if (!response.isSuccessful || response.code != 200) {
                if (!responseBodyString.isNullOrEmpty()) {
                    val responseBodyObject: NetworkErrorResponse? = try {
                        // The body of a failed response is expected to be a NetworkErrorResponse;
                        // a parse exception is logged and treated like a null result.
                        ParserUtil.parser.parse(NetworkErrorResponse::class.java, responseBodyString)
                    } catch (e: Throwable) {
                        ParserUtil.logError("Failed to deserialize object from string with Gson: " + e.message)
                        null
                    }
                    if (responseBodyObject != null) {
                        val errorMessage = responseBodyObject.errorMessage ?: "Unknown error"
                        // Error body parsed: reports a placement error carrying the server's
                        // message, or "Unknown error" when the message field is null.
                        onFailure(
                            KlarnaOSMError(
                                "KlarnaOSMErrorPlacementError",
                                errorMessage,
                                false,
                                analyticsManager?.sessionData?.correlationId
                            )
                        )
                        return
                    } else {
                        // Body present but unparseable: the outer catch turns this into a
                        // network-error failure with the message "Unknown error".
                        throw Exception("Unknown error")
                    }
                } else {
                    // With no body, the HTTP reason phrase becomes the message of a no-content
                    // failure.
                    val errorMessage = response.message
                    onFailure(
                        KlarnaOSMError(
                            "KlarnaOSMErrorNoContent",
                            errorMessage,
                            false,
                            analyticsManager?.sessionData?.correlationId
                        )
                    )
                    return
                }
            }

            // Parse response
            val config: PlacementConfig? = try {
                // A parse failure here does not reach onFailure; onSuccess is called with a null
                // config instead.
                ParserUtil.parser.parse(PlacementConfig::class.java, responseBodyString)
            } catch (e: Throwable) {
                ParserUtil.logError("Failed to deserialize object from string with Gson: " + e.message)
                null
            }

            onSuccess(config)

            // Sent after onSuccess even when config is null. The logged endpoint is the URL of the
            // request that produced the response, not the one built above.
            sendAnalytics(
                createAnalyticsEvent(Analytics.Event.OSM_FETCH_PLACEMENT_SUCCESS).apply {
                    addPayload(
                        OSMPayload.create(
                            osmClientParams = params,
                            endpoint = response.request.url.toString()
                        )
                    )
                }
            )

            val impressionUrl = config?.impressionUrl
            // Only the impression call is moved to Dispatchers.io; the placement request above
            // runs on the caller's coroutine context.
            withContext(Dispatchers.io) {
                // No impression is sent when the config failed to parse or has no impressionUrl.
                if (impressionUrl != null) {
                    val impressionError: String? = try {
                        val impressionRequest = Request.Builder().get().url(impressionUrl).build()
                        val impressionResponse = okHttpClient.newCall(impressionRequest).execute()
                        // Closed at once because only the status matters; isSuccessful reads the
                        // status code, which stays available after closing.
                        impressionResponse.close()
                        if (!impressionResponse.isSuccessful) {
                            "Failed to send impression to OSM endpoint: $impressionUrl. Response Code: ${impressionResponse.code}"
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        "Failed to send impression to OSM endpoint: $impressionUrl. Error: ${e.message}"
                    }
                    // Impression failures never reach the callbacks, because onSuccess has already
                    // run. They are reported only as an analytics event.
                    if (impressionError != null) {
                        sendAnalytics(AnalyticsEvent.createEvent("osmFailedToSendImpression", impressionError))
                    }
                }
            }
        } catch (e: Throwable) {
            val errorMessage = e.message ?: "Unknown error"
            onFailure(
                KlarnaOSMError(
                    "KlarnaOSMErrorNetworkError",
                    errorMessage,
                    false,
                    analyticsManager?.sessionData?.correlationId
                )
            )
        }
    }

    /**
     * Returns null when neither the configuration asset nor a fallback template yields a URL. The
     * caller then serves the placeholder config.
     */
    private fun resolveOsmEndpoint(params: OSMClientParams): String? {
        var endpointString: String? = null

        // DEMO never consults the configuration asset. It always falls through to the fallback,
        // which has no template for DEMO, so the result is null.
        if (params.environment != KlarnaEnvironment.DEMO) {
            val urls =
                configManager?.getAsset(false)?.configuration?.apis
                    ?.findUrls(ConfigConstants.UrlNames.APIs.OSMPlacement)?.urls
            if (urls != null) {
                // Missing values default to ALTERNATIVE_1, PRODUCTION and EU. The lookup matches
                // the URL list on all three: alternative, environment value and region value.
                val resourceEndpoint = klarnaComponent?.resourceEndpoint ?: KlarnaResourceEndpoint.ALTERNATIVE_1
                val environment = params.environment ?: KlarnaEnvironment.PRODUCTION
                val region = params.region ?: KlarnaRegion.EU
                val endpoint = urls.findUrl(
                    resourceEndpoint.alternative,
                    environment.value,
                    region.value
                )
                endpointString = endpoint?.endpoint?.toUrlString()
            }
            if (endpointString != null) {
                // The override-success event fires only when the configuration asset supplied the
                // endpoint, never for the fallback template.
                sendAnalytics(
                    createAnalyticsEvent(Analytics.Event.OSM_ENDPOINT_OVERRIDE_SUCCESS).apply {
                        addPayload(
                            OSMPayload.create(
                                osmClientParams = params,
                                endpoint = endpointString
                            )
                        )
                    }
                )
            }
        }

        // Reached for DEMO and whenever the asset has no matching URL. The failure event is sent
        // before the fallback is tried, even if a template then succeeds.
        if (endpointString == null) {
            val environment = params.environment ?: KlarnaEnvironment.PRODUCTION
            val region = params.region ?: KlarnaRegion.EU
            sendAnalytics(
                AnalyticsEvent.createEvent(
                    "osmFailedToFetchEndpointConfig",
                    "Failed to fetch OSM endpoint from config file using environment: ${environment.name}, region: ${region.value}"
                )
            )
            // Fallback
            val template: String? = when (environment) {
                // Only PRODUCTION and PLAYGROUND have templates; any other environment yields null
                // here.
                KlarnaEnvironment.PRODUCTION -> "https://osm-{REGION}.vendor-services.example/v3/messaging"
                KlarnaEnvironment.PLAYGROUND -> "https://osm-{REGION}.playground.vendor-services.example/v3/messaging"
                else -> null
            }
            // Replaces "{REGION}" with the region's enum name passed through normalizeForUrl,
            // using case-sensitive matching. For PRODUCTION and EU, the result is the production
            // template with that normalized name in the host.
            endpointString = template?.replace(
                regionPlaceholder,
                region.name.normalizeForUrl(),
                false
            )
        }

        return endpointString
    }
}
