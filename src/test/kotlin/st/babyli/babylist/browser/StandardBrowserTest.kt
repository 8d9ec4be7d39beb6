package st.babyli.babylist.browser

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.BrowserDestination
import unnamed.EventPayload

/**
 * In-app browser: a page of the app's site opened in the standard browser loads, on the
 * chosen API environment, signed in: the signed-in user's session cookie is in the web view's
 * cookie store for that address before the page loads.
 */
@RunWith(RobolectricTestRunner::class)
class StandardBrowserTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun sitePageOpensSignedInOnTheChosenEnvironment() {
        runBlocking { TestSession.signUp(server.baseUrl, "web@example.com") }
        // The stand-in serves no site pages; its config page stands for one.
        val page = EventPayload.WebPage("https://my.registry.example/api/v2/config?platform=android", "Config")
        val intent = BrowserDestination.Standard(page).createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()

        val end = System.currentTimeMillis() + 10_000
        var loaded: String? = null
        while (loaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            loaded = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
            if (loaded == null) Thread.sleep(20)
        }
        val address = server.baseUrl + "api/v2/config?platform=android"
        assertEquals(address, loaded)
        assertTrue(CookieManager.getInstance().getCookie(address).orEmpty().contains("_babylist_session="))
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
