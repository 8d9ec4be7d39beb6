package st.babyli.babylist.paymentsdk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment SDK's custom tab activity (internal to the SDK, so reached by its class name):
 * started with a launch intent, its first resume opens the tab; when the tab comes back with data
 * (a new intent), the next resume returns that data with RESULT_OK and finishes.
 */
@RunWith(RobolectricTestRunner::class)
class CustomTabActivityTest {

    @Suppress("UNCHECKED_CAST")
    private val tabActivity =
        Class.forName("com.selviren.mobile.sdk.api.KlarnaCustomTabActivity") as Class<Activity>

    @Test
    fun firstResumeOpensTheTabAndTheReturnComesBackAsTheResult() {
        val context = RuntimeEnvironment.getApplication()
        val tab = Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.example.test/checkout"))
        val start = Intent(context, tabActivity).putExtra("msdk_custom_tab_launch_intent", tab)
        val controller = Robolectric.buildActivity(tabActivity, start).setup()
        val activity = controller.get()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://pay.example.test/checkout", opened.dataString)
        assertFalse(activity.isFinishing)

        val back = Intent().setData(Uri.parse("babylist://payment/return?status=done"))
        controller.pause().newIntent(back).resume()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("babylist://payment/return?status=done", shadowOf(activity).resultIntent.dataString)
        // The tab was opened once only.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
