package st.babyli.babylist.paymentsdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selviren.mobile.R
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment SDK's on-site messaging: a KlarnaOSMView in the DEMO environment renders
 * the placeholder placement (no server is asked) into its OSMPlacementView; a render that fails
 * its checks does not leave the earlier placement shown.
 */
@RunWith(RobolectricTestRunner::class)
class OsmPlacementTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val view = KlarnaOSMView(activity).apply {
        hostActivity = activity
        clientId = "client-id-test"
        placementKey = "credit-promotion-badge"
        environment = KlarnaEnvironment.DEMO
        purchaseAmount = 15000L
        activity.setContentView(this)
    }

    @Test
    fun demoPlacementShowsTheMainTextAndTheLinks() {
        assertNull(render())
        val text = view.requireViewById<TextView>(R.id.klarna_osm_text)
        assertEquals(View.VISIBLE, text.visibility)
        assertTrue(text.text.toString(), text.text.startsWith("This is a placeholder for Demo environment with "))
        assertTrue(text.text.toString(), "Learn more placeholder. Prequalify placeholder." in text.text)
        assertTrue(text.text.toString(), text.text.endsWith("\nLegal text placeholder."))
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.klarna_osm_logo).visibility)
    }

    @Test
    fun aRenderWithoutClientIdFailsAndHidesTheEarlierPlacement() {
        assertNull(render())
        view.clientId = null
        assertEquals("Client ID was not set", render()?.message)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.klarna_osm_text).visibility)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.klarna_osm_logo).visibility)
    }

    /** The fetch runs on IO and answers on the main thread: runs the main looper until it has. */
    private fun render(): KlarnaMobileSDKError? {
        var done = false
        var result: KlarnaMobileSDKError? = null
        view.render { result = it; done = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!done) {
            check(System.currentTimeMillis() < deadline) { "the render never answered" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result
    }
}
