package com.selviren.mobile.sdk.core.webview.clients.pgw

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.communication.PgwCardScanEnabledResponse
import com.selviren.mobile.sdk.core.communication.PgwCardScanResponse
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.webview.clients.BaseWebViewClient

import java.io.ByteArrayInputStream

/**
 * WebViewClient with interception of payment gateway specific messages.
 */
internal abstract class PgwWebViewClient(componentParent: SdkComponent?) : BaseWebViewClient(componentParent) {

    /**
     * The list of trusted domains for card scanning requests.
     */
    private val trustedDomains =
        arrayOf("selviren.com", "klarna.net", "klarnacdn.net")

    /**
     * Intercept a pgw request.
     *
     * @return WebResourceResponse to be used when overriding WebViewClient#shouldInterceptRequest() methods
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun interceptPgwRequest(url: String?, request: WebResourceRequest?): WebResourceResponse? {
        try {
            val uri = Uri.parse(url)
            // Only URLs containing the bridge marker are candidates. All others return null and
            // get default handling.
            if (url?.contains("pgw-in-app-sdk-bridge") == true) {
                // The url-only overload passes a null request, which is always rejected, so those
                // requests are never intercepted.
                val validRequest = isRequestFromTrustedOrigin(request, uri)
                if (validRequest) {
                    // Whole path segments are matched. For example,
                    // .../pgw-in-app-sdk-bridge/scanCardNoAndExpiration?id=7 calls
                    // handleCardScanRequest("7"), and "7" is echoed back as the response id.
                    return if (uri.pathSegments.contains("scanCardNoAndExpiration")) {
                        handleCardScanRequest(uri.getQueryParameter("id"))
                    } else if (uri.pathSegments.contains("cardScanningEnabled")) {
                        handleCardScanningEnabledRequest(uri.getQueryParameter("id"))
                    } else null
                }
            }
        } catch (e: Throwable) {
            val errorMessage = "Failed to parse url for pgw, exception: ${e.message}"
            logError(errorMessage)
            sendAnalyticsEvent(AnalyticsEvent.create("failedToProcessCardScanning", errorMessage))
        }
        // Null means "not intercepted", and both overrides then defer to the superclass.
        return null
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // From JavaDoc: Notify the host application of a resource request and allow the application to return the data.
        val response = interceptPgwRequest(url, request = null)
        if (response != null) return response
        // Reached for every non-bridge URL, and for all bridge URLs on this path, because no
        // request headers are available here.
        return super.shouldInterceptRequest(view, url)
    }

    /**
     * Notify the host application of a resource request and allow the application to return the
     * data.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // From JavaDoc: Notify the host application of a resource request and allow the application to return the data.
        val response = interceptPgwRequest(url = request?.url?.toString(), request = request)
        if (response != null) return response
        return super.shouldInterceptRequest(view, request)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isRequestFromTrustedOrigin(request: WebResourceRequest?, uri: Uri): Boolean {
        // Requires an https referrer and, when present, an https origin query parameter, both on a trusted domain
        if (request == null) {
            return false
        }

        return try {
            val domainsToCheck = mutableListOf<String>()

            val referrer = request.requestHeaders["Referer"]
            val referrerUri = try {
                Uri.parse(referrer)
            } catch (e: Throwable) {
                null
            }
            // A Referer that fails to parse is rejected outright, because the referrer is
            // mandatory.
            if (referrerUri == null) return false
            val referrerHost = referrerUri.host
            // Both a missing host and a non-https scheme reject the request, so an http referrer
            // fails even on a trusted domain.
            if (referrerHost == null || !referrerUri.isHttps()) {
                return false
            } else {
                domainsToCheck.add(referrerHost)
            }

            // The origin parameter is optional. If it yields no Uri, only the referrer is checked.
            // If it parses, it must also be https with a host.
            val originQueryParameter = uri.getQueryParameter("origin")
            val origin = try {
                Uri.parse(originQueryParameter)
            } catch (e: Throwable) {
                null
            }
            if (origin != null) {
                val originHost = origin.host
                if (originHost == null || !origin.isHttps()) {
                    return false
                } else {
                    domainsToCheck.add(originHost)
                }
            }

            if (domainsToCheck.size == 0)
                return false

            // Every collected host must match a trusted domain. A single untrusted host rejects
            // the whole request.
            for (domainToCheck in domainsToCheck) {
                var trustedDomainFound = false
                for (trustedDomain in trustedDomains) {
                    // Only an exact match or a subdomain passes. "pay.selviren.com" passes, but
                    // "notklarna.com" fails because of the required leading dot.
                    if (domainToCheck == trustedDomain || domainToCheck.endsWith(".$trustedDomain")) {
                        trustedDomainFound = true
                        break
                    }
                }
                if (!trustedDomainFound) {
                    return false
                }
            }
            true
        } catch (e: Throwable) {
            val errorMessage = "Failed to parse the origin url in pgw request, exception: ${e.message}"
            logError(errorMessage)
            sendAnalyticsEvent(AnalyticsEvent.create("failedToParseOriginCardScanning", errorMessage))
            false
        }
    }

    /**
     * A null receiver or any scheme other than "https" gives false.
     */
    private fun Uri?.isHttps(): Boolean {
        return this?.scheme == "https"
    }

    /**
     * Handle request to scan card.
     */
    abstract fun handleCardScanRequest(responseId: String?): WebResourceResponse?

    /**
     * Handle request to check if scanning is enabled.
     */
    abstract fun handleCardScanningEnabledRequest(responseId: String?): WebResourceResponse?

    /**
     * Create card scan enabled response object.
     *
     * @return WebResourceResponse object with scanning enabled result
     */
    fun createCardScanEnabledResponse(responseId: String?, scanningEnabled: Boolean): WebResourceResponse? {
        return try {
            val apiResponse = PgwCardScanEnabledResponse(cardScanningEnabled = scanningEnabled, id = responseId)

            val responseJsonString = ParserUtil.serialize(apiResponse)

            // Kotlin's toByteArray defaults to UTF-8, which matches the encoding declared on the
            // response.
            val inputStream = ByteArrayInputStream(responseJsonString.toByteArray())

            WebResourceResponse("application/json", "utf-8", inputStream)
        } catch (e: Throwable) {
            val errorMessage = "Failed to create card scan enabled response, exception: ${e.message}"
            logError(errorMessage)
            sendAnalyticsEvent(AnalyticsEvent.create("failedToCheckIfCardScanningIsSupported", errorMessage))
            null
        }
    }

    /**
     * Creates a CreditCard JSON response for the WebView.
     * Returns JSON object with values set to null if no card provided.
     */
    fun createCardScanResponse(scanId: String?, response: PgwCardScanResponse?): WebResourceResponse? {
        // The request id replaces whatever scanId the observer stored, which is always null.
        response?.setScanId(scanId)
        return try {
            // With no scan result, the reply still carries the id, with all card fields null,
            // instead of failing.
            val responseObject = response ?: PgwCardScanResponse(
                id = scanId,
                cardNumber = null,
                expiryMonth = null,
                expiryYear = null,
                cardCvv = null
            )
            val responseJsonString = ParserUtil.serialize(responseObject)

            val inputStream = ByteArrayInputStream(responseJsonString.toByteArray())

            WebResourceResponse("application/json", "utf-8", inputStream)
        } catch (e: Throwable) {
            val errorMessage = "Failed to create card scanning response, exception: ${e.message}"
            logError(errorMessage)
            sendAnalyticsEvent(AnalyticsEvent.create("failedToProcessCardScanning", errorMessage))
            null
        }
    }
}
