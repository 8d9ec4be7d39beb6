/*
 * Answers the payment gateway's card-scanning bridge requests by starting a native scan activity
 * and returning its result to the WebView as JSON. handleCardScanRequest checks device and feature
 * support, registers itself as a scan observer, starts KlarnaCardScanStartActivity and then blocks
 * its calling thread on a latch. onCardScanResult stores the result in a shared field and releases
 * that latch. The waiting request then reads the field, clears it and serializes it through
 * createCardScanResponse. The enabled check runs the same support test and returns it as a JSON
 * flag.
 */
package com.selviren.mobile.sdk.core.webview.clients

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebResourceResponse

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.communication.PgwCardScanResponse
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.cardscan.CardScanningObservable
import com.selviren.mobile.sdk.core.natives.cardscan.CardScanningObserver
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCardScanStartActivity
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCreditCard
import com.selviren.mobile.sdk.core.util.CardScanUtils
import com.selviren.mobile.sdk.core.webview.clients.pgw.PgwWebViewClient

import java.util.concurrent.CountDownLatch

internal open class CardScanningWebViewClient(
    componentParent: SdkComponent?,
    private val context: Context
) : PgwWebViewClient(componentParent), CardScanningObserver {

    /**
     * Written by onCardScanResult, then read and reset to null by handleCardScanRequest so each
     * scan starts empty.
     */
    @Volatile
    private var cardScanResponse: PgwCardScanResponse? = null
    /**
     * handleCardScanRequest waits on this latch and onCardScanResult counts it down.
     */
    @Volatile
    private var latch = CountDownLatch(1)

    /**
     * Returns whether the device supports card scanning or not.
     */
    private fun isCardScanningSupported(): Boolean {
        // All four checks must pass, and && stops at the first false, so the config is loaded only
        // when the camera and API feature checks succeed. Any exception gives false after being
        // logged and reported.
        return try {
            // hasCamera returns true when there is no application context, so the FEATURE_CAMERA
            // check on this client's own context still applies.
            CardScanUtils.hasCamera() &&
                apiFeaturesManager?.isFeatureSupported("card-scanning", 1) == true &&
                (configManager ?: ConfigManager.getInstance(null))
                    .getConfigFile(false)?.isCardScanningEnabled == true &&
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        } catch (e: Throwable) {
            val errorMessage = "Failed to check if card scanning is supported, exception: ${e.message}"
            logError(errorMessage)
            sendAnalyticsEvent(AnalyticsEvent.create("failedToCheckIfCardScanningIsSupported", errorMessage))
            false
        }
    }

    /**
     * Returns null when scanning is unsupported, which makes the base class fall back to default
     * request handling. When scanning is supported, a response is still built even if starting the
     * scan throws. In that case the stored result is usually null, and createCardScanResponse
     * sends all-null card fields tagged with the given id.
     */
    override fun handleCardScanRequest(responseId: String?): WebResourceResponse? {
        return if (isCardScanningSupported()) {
            try {
                sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.CARD_SCANNING_REQUESTED))
                // A latch already counted down by an earlier scan would not block, so a fresh one
                // is made before the scan starts.
                if (latch.count == 0L) {
                    latch = CountDownLatch(1)
                }
                // The observer is registered before the activity starts, so the result callback is
                // in place before any scan can finish.
                CardScanningObservable.getInstance().addObserver(this)
                KlarnaCardScanStartActivity.initCardScan(context)
                val intent = Intent(context, KlarnaCardScanStartActivity::class.java).apply {
                    // The session id extra is null when there is no analytics manager.
                    putExtra("session_id", analyticsManager?.let { it.session.id })
                }
                context.startActivity(intent)
                // Blocks until the scan result arrives in onCardScanResult
                latch.await()
            } catch (e: Throwable) {
                val errorMessage = "Failed to start card scanning, exception: ${e.message}"
                logError(errorMessage)
                sendAnalyticsEvent(AnalyticsEvent.create("failedToProcessCardScanning", errorMessage))
            }
            // Because the field is cleared after it is read, a later request that receives no
            // result gets the all-null response rather than an earlier card.
            val response = createCardScanResponse(responseId, cardScanResponse)
            cardScanResponse = null
            response
        } else null
    }

    /**
     * Leaves id null because createCardScanResponse sets the scan id afterwards. A null card gives
     * a response in which every card field is null.
     */
    override fun onCardScanResult(card: KlarnaCreditCard?) {
        try {
            cardScanResponse = if (card != null) {
                PgwCardScanResponse(
                    id = null,
                    cardNumber = card.cardNumber,
                    expiryMonth = card.expiryMonth,
                    expiryYear = card.expiryYear,
                    cardCvv = card.cvv
                )
            } else {
                PgwCardScanResponse(
                    id = null,
                    cardNumber = null,
                    expiryMonth = null,
                    expiryYear = null,
                    cardCvv = null
                )
            }
        } catch (e: Throwable) {
            val errorMessage = "Failed to create card scanning result response, exception: ${e.message}"
            logError(errorMessage)
            sendAnalyticsEvent(AnalyticsEvent.create("failedToProcessCardScanning", errorMessage))
        }
        // The latch is counted down even when building the response failed, so the waiting request
        // thread is released in every case and answers with whatever is stored.
        latch.countDown()
    }

    /**
     * Uses the same support check as a scan request and returns it as a JSON flag tagged with the
     * request id.
     */
    override fun handleCardScanningEnabledRequest(responseId: String?): WebResourceResponse? {
        return createCardScanEnabledResponse(responseId, isCardScanningSupported())
    }
}
