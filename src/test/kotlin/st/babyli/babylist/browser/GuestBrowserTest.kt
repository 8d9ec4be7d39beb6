/*
 * Holds two tests of the guest browser. The first sets the app's base URL to the test ApiServer
 * and launches BrowserActivity with a RegistryGuest intent. It then polls the shadow WebView's
 * last loaded URL until one appears or 10 seconds pass, and expects the link's path and query on
 * the server's base URL. The second runs the RegistryGuestBrowserScreen presenter through
 * PresenterRun and draws its first state with Drawn and UiFactoryProvider. It checks that clicking
 * the edit registry details text pushes a RegistryDetailsScreen onto the RecordingNavigator.
 */
package st.babyli.babylist.browser

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import st.babyli.babylist.R
import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserScreen
import st.babyli.babylist.feature.browser.guest.UiFactoryProvider
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.BrowserDestination

/**
 * In-app browser: a link to a registry's guest page, opened the way a deep link opens
 * it, shows in the app's browser on the site of the API environment chosen in the app (the API
 * server stand-in on loopback).
 */
@RunWith(RobolectricTestRunner::class)
class GuestBrowserTest {
    /**
     * One server serves every test in the class.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending snapshot changes are sent and the looper idled, so queued UI work finishes
        // before the database is forgotten.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun guestPageOpensOnTheChosenEnvironment() {
        // Set before the activity starts, so the browser maps the guest link onto this base URL.
        App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
        // The stand-in serves no site pages; its config page stands for the guest page.
        val intent = BrowserDestination.RegistryGuest("https://my.registry.example/api/v2/config?platform=android")
            .createIntent(RuntimeEnvironment.getApplication())
        // setup takes the activity through create, start and resume, so its content is in place.
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()

        // The deadline is 10 s of real time. Each try idles the looper, looks for the web view and
        // sleeps 20 ms if nothing has loaded yet.
        val end = System.currentTimeMillis() + 10_000
        var loaded: String? = null
        while (loaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The web view may not exist yet, and lastLoadedUrl stays null until a URL is loaded,
            // so either case means try again.
            loaded = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
            if (loaded == null) Thread.sleep(20)
        }
        // Same path and query, on the chosen environment's host.
        assertEquals(server.baseUrl + "api/v2/config?platform=android", loaded)
    }

    /** The bottom bar's edit registry details opens the registry's details over the guest page. */
    @Test
    fun editRegistryDetailsOpensTheRegistryDetails() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The screen gets a URL that is already on the server's base URL.
        val screen = RegistryGuestBrowserScreen(server.baseUrl + "api/v2/config?platform=android")
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(screen, navigator) as Presenter<RegistryGuestBrowserScreen.State>
        val run = PresenterRun(this) { presenter.present() }
        // The first state emitted is drawn once, using the guest browser's own UI factory.
        val drawn = Drawn(UiFactoryProvider(), screen, run.awaitState { true })
        drawn.clickText(activity.getString(R.string.edit_registry_details))
        // peek gives the top of the navigator's stack, which the click should have pushed.
        assertTrue(navigator.peek() is RegistryDetailsScreen)
        // The drawing is destroyed before the presenter run is closed.
        drawn.destroy()
        run.close()
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null if there is none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
