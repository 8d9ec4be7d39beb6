/*
 * Tests that the card-scan start activity opens the scan screen and posts what comes back to
 * registered observers. Each test registers an observer on the shared scanning observable,
 * launches the start activity with a session id and checks that the scan activity is requested for
 * a result with the same id. It then builds the scan activity from that exact intent and drives it
 * to finish. `deliver` feeds the scan's result code and intent back into the start activity, which
 * posts to the observer and finishes. The observers are cleared after each test.
 */
package st.babyli.babylist.paymentsdk

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.selviren.mobile.sdk.core.natives.cardscan.CardScanningObservable
import com.selviren.mobile.sdk.core.natives.cardscan.CardScanningObserver
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCardScanActivity
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCardScanStartActivity
import com.selviren.mobile.sdk.core.natives.cardscan.KlarnaCreditCard
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowActivity

/**
 * Card scanning: the start activity opens the scan screen for a result and posts the card it
 * returns (or null) to the registered observers, then finishes.
 */
@RunWith(RobolectricTestRunner::class)
class CardScanTest {
    /**
     * Records every posted value in order, nulls included, so each assertion checks both what was
     * posted and that it was posted exactly once.
     */
    private val cards = mutableListOf<KlarnaCreditCard?>()
    private val observer = object : CardScanningObserver {
        override fun onCardScanResult(creditCard: KlarnaCreditCard?) {
            cards += creditCard
        }
    }

    /**
     * The observable is a process-wide instance from getInstance(), so without this the observer
     * added by one test would stay registered while later tests in the same process run.
     */
    @After
    fun clear() = CardScanningObservable.getInstance().clearObservers()

    /** Starts the start activity and the scan screen it asks for. */
    private fun startScan(): Triple<KlarnaCardScanStartActivity, ShadowActivity.IntentForResult, KlarnaCardScanActivity> {
        // Registered before the start activity exists, so the post made when the result arrives is
        // not missed.
        CardScanningObservable.getInstance().addObserver(observer)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, KlarnaCardScanStartActivity::class.java).putExtra("session_id", "session-1")
        // setup() runs create, start and resume, and the scan screen is requested during that, so
        // the pending for-result intent can be read right after.
        val start = Robolectric.buildActivity(KlarnaCardScanStartActivity::class.java, intent).setup().get()
        val forResult = shadowOf(start).nextStartedActivityForResult
        assertEquals(KlarnaCardScanActivity::class.java.name, forResult.intent.component?.className)
        assertEquals("session-1", forResult.intent.getStringExtra("session_id"))
        // Built from the very intent the start activity sent, so the session id extra reaches the
        // scan screen.
        val scan = Robolectric.buildActivity(KlarnaCardScanActivity::class.java, forResult.intent).setup().get()
        return Triple(start, forResult, scan)
    }

    /**
     * The scan screen must already have called finish; receiveResult hands its recorded code and
     * intent to the start activity's result callback, and the start activity must finish after
     * posting.
     */
    private fun deliver(start: Activity, forResult: ShadowActivity.IntentForResult, scan: Activity) {
        assertTrue(scan.isFinishing)
        shadowOf(start).receiveResult(forResult.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        assertTrue(start.isFinishing)
    }

    @Test
    fun aScannedCardIsPostedToTheObserver() {
        val (start, forResult, scan) = startScan()
        // the recognition hands the screen a card; it shows success and returns it 700 ms later
        scan.p("4242 4242 4242 4242", "12", "2030")
        // The main looper is paused under Robolectric, so its clock is advanced by the full delay;
        // before that the scan screen's result code is still unset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        deliver(start, forResult, scan)
        assertEquals(listOf(KlarnaCreditCard("4242 4242 4242 4242", "12", "2030", null)), cards)
    }

    @Test
    fun aDeniedCameraPostsNoCard() {
        val (start, forResult, scan) = startScan()
        // Answers the screen's camera permission request with a denial, as the system would; the
        // screen reacts by showing a dialog.
        scan.onRequestPermissionsResult(110, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the button click, which sets the denied result and finishes the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KlarnaCardScanActivity.RESULT_PERMISSION_DENIED, shadowOf(scan).resultCode)
        deliver(start, forResult, scan)
        // A non-OK result still reaches the observer, as a single null rather than no call at all.
        assertEquals(listOf<KlarnaCreditCard?>(null), cards)
    }
}
