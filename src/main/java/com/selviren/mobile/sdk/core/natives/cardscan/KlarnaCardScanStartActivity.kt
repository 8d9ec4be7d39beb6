package com.selviren.mobile.sdk.core.natives.cardscan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.getbouncer.cardscan.base.b_2
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent

/**
 * Activity that inflates and presents the card scan activity.
 * This acts as a pass through between the KlarnaCardScan view and the presenter (the webView).
 * Has to be sent [Bundle] argument while calling [Activity.startActivityForResult].
 */
internal class KlarnaCardScanStartActivity : Activity() {

    internal var analyticsManager: AnalyticsManager? = null

    /**
     * Extracts the scanned card data from the result of the child activity.
     * @param intent
     * [Intent] returned by the card scan activity.
     */
    private fun extractCreditCard(intent: Intent?): KlarnaCreditCard? {
        // With no data or a blank card number, no card is produced.
        if (intent == null) {
            return null
        }
        val cardNumber = intent.getStringExtra("cardNumber")
        if (cardNumber.isNullOrBlank()) {
            return null
        }

        return KlarnaCreditCard(
            cardNumber = intent.getStringExtra("cardNumber"),
            expiryMonth = intent.getStringExtra("expiryMonth"),
            expiryYear = intent.getStringExtra("expiryYear"),
            cvv = null
        )
    }

    /**
     * Checks if the request code from the child activity is valid.
     */
    private fun isCardScanRequest(requestCode: Int): Boolean {
        return requestCode == REQUEST_CODE
    }

    private fun trackEvent(analyticsEventBuilder: AnalyticsEvent.Builder) {
        analyticsManager?.track(analyticsEventBuilder)
    }

    /**
     * Fetches the data from the child activity.
     * @param requestCode
     * A valid code should appear for this to be processed. It's already set as [REQUEST_CODE]
     * @param resultCode
     * If this is OK, then that means the user was able to scan their card.
     * If this isn't OK, null is posted to the observers.
     * @param data
     * This contains the [KlarnaCreditCard] data sent by the card scan activity. This part is only accessible when
     * [resultCode] is [RESULT_OK].
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, and this activity stays open.
        if (isCardScanRequest(requestCode = requestCode)) {
            when (resultCode) {
                RESULT_OK -> {
                    // If no card is extracted, nothing is posted to observers, but the activity
                    // still finishes.
                    val creditCard = extractCreditCard(intent = data)
                    creditCard?.let {
                        if (!it.cardNumber.isNullOrBlank()) {
                            trackEvent(createAnalyticsEvent(Analytics.Event.CARD_SCANNING_SUCCESS))
                        }
                        // The expiry event is tracked only when both month and year are present.
                        if (!it.expiryYear.isNullOrBlank() && !it.expiryMonth.isNullOrBlank()) {
                            trackEvent(createAnalyticsEvent(Analytics.Event.CARD_SCANNING_EXPIRATION_DETECTED))
                        }
                        CardScanningObservable.getInstance().postCardScanResult(it)
                    }
                }
                RESULT_CANCELED -> {
                    trackEvent(createAnalyticsEvent(Analytics.Event.CARD_SCANNING_CLOSED_BY_USER))
                    CardScanningObservable.getInstance().postCardScanResult(null)
                }
                // Result code of the card scan activity when the camera permission was denied
                51000 -> {
                    trackEvent(createAnalyticsEvent(Analytics.Event.CARD_SCANNING_PERMISSION_REJECTED))
                    CardScanningObservable.getInstance().postCardScanResult(null)
                }
                else -> {
                    CardScanningObservable.getInstance().postCardScanResult(null)
                }
            }

            // The activity finishes only after the observers have been notified.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCardScan(this)

        // Get sessionId from intent to send analytics events
        val sessionId = this@KlarnaCardScanStartActivity.intent.getStringExtra(CardScanningConstants.SESSION_ID_KEY)
        // sessionId is null if the launching intent lacks the extra, and it is passed on as is.
        val analyticsLogger = AnalyticLogger(
            sdkId = sessionId
        )
        // Events tracked before this point are dropped, because trackEvent ignores a null manager.
        analyticsManager = AnalyticsManager(logger = analyticsLogger)

        val intent = Intent(this, KlarnaCardScanActivity::class.java)
        if (this.intent != null) {
            // All extras of the launching intent, including the session id, are passed on to the
            // child activity.
            intent.putExtras(this.intent)
        }
        // This is set after the copied extras, so it replaces any "apiKey" extra given by the
        // caller. If apiKey was never set, null is sent.
        intent.putExtra("apiKey", apiKey)
        startActivityForResult(intent, REQUEST_CODE)
    }

    companion object {
        /**
         * Static request code that's passed along to the child activities.
         */
        private const val REQUEST_CODE: Int = 51234

        /**
         * Card scanning api key that's passed on to the card scan activity.
         */
        var apiKey: String? = null

        /**
         * Initialises the card scan.
         */
        fun initCardScan(context: Context) {
            b_2.C(context)
        }
    }
}
