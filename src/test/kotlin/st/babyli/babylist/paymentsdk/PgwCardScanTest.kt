package st.babyli.babylist.paymentsdk

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.cardscan.CardScanningObservable
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCardScanStartActivity
import com.selviren.mobile.sdk.core.webview.clients.CardScanningWebViewClient
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Payment web view clients: a payment page in a web view asks the SDK's bridge
 * (pgw-in-app-sdk-bridge) whether card scanning is enabled and to scan a card; the client answers
 * only pages from the payment service's https domains. The page's host offers card scanning
 * (API feature, the SDK config's toggle, a camera).
 */
@RunWith(RobolectricTestRunner::class)
class PgwCardScanTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The SDK part hosting the payment page. */
    private class PaymentPage : RootComponent {
        override val apiFeaturesManager = ApiFeaturesManager(mapOf("card-scanning" to 1))
        override val configManager = ConfigManager(this)
    }

    /** The activity showing the payment page; it tells when it starts another activity. */
    class PaymentPageActivity : Activity() {
        val started = CountDownLatch(1)
        override fun startActivity(intent: Intent?) {
            super.startActivity(intent)
            started.countDown()
        }
    }

    @Before
    fun offerCardScanning() {
        File(app.filesDir, "selviren_sdk_config.json")
            .writeText("""{"configuration":{"featureToggles":{"cardScanning":{"enabled":true}}}}""")
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    }

    @After
    fun clear() = CardScanningObservable.getInstance().clearObservers()

    private fun bridgeRequest(path: String, referer: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://x.klarnacdn.net/pgw-in-app-sdk-bridge/$path")
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Referer" to referer)
    }

    private fun WebResourceResponse.text() = data.bufferedReader().readText()

    @Test
    fun aTrustedPaymentPageAskingWhetherCardScanningIsEnabledIsAnswered() {
        val client = CardScanningWebViewClient(PaymentPage(), app)
        val response = client.shouldInterceptRequest(
            null,
            bridgeRequest("cardScanningEnabled?id=7&origin=https%3A%2F%2Fpay.selviren.com", "https://pay.selviren.com/checkout")
        )!!
        assertEquals("application/json", response.mimeType)
        assertEquals("""{"id":"7","cardScanningEnabled":true}""", response.text())
    }

    @Test
    fun aPageOnAnotherDomainIsNotAnswered() {
        val client = CardScanningWebViewClient(PaymentPage(), app)
        assertNull(client.shouldInterceptRequest(null, bridgeRequest("cardScanningEnabled?id=7", "https://notselviren.com/checkout")))
        // A trusted referrer with an http origin is refused too.
        assertNull(client.shouldInterceptRequest(
            null,
            bridgeRequest("cardScanningEnabled?id=7&origin=http%3A%2F%2Fpay.selviren.com", "https://pay.selviren.com/checkout")
        ))
    }

    @Test
    fun aCardScanRequestStartsTheScannerAndAnswersWithTheScannedCard() {
        val page = Robolectric.buildActivity(PaymentPageActivity::class.java).setup().get()
        val client = CardScanningWebViewClient(PaymentPage(), page)
        var response: WebResourceResponse? = null
        // The web view asks on its own thread, which waits for the scan's result.
        val webViewThread = thread {
            response = client.shouldInterceptRequest(null, bridgeRequest("scanCardNoAndExpiration?id=9", "https://pay.selviren.com/checkout"))
        }
        assertTrue(page.started.await(10, TimeUnit.SECONDS))
        val started = shadowOf(page).nextStartedActivity
        assertEquals(KlarnaCardScanStartActivity::class.java.name, started.component?.className)

        // The scan screen hands the card it read back to the start activity.
        val scanStart = Robolectric.buildActivity(KlarnaCardScanStartActivity::class.java, started).setup().get()
        shadowOf(scanStart).receiveResult(
            shadowOf(scanStart).nextStartedActivity,
            Activity.RESULT_OK,
            Intent().putExtra("cardNumber", "4111111111111111").putExtra("expiryMonth", "12").putExtra("expiryYear", "29")
        )
        webViewThread.join(10_000)
        assertEquals(
            """{"id":"9","cardNumber":"4111111111111111","expiryMonth":"12","expiryYear":"29"}""",
            response!!.text()
        )
    }
}
