/*
 * Opens DeeplinkActivity directly with a VIEW intent, or starts the app from its launcher and then
 * delivers an outside intent to whichever activity the package manager resolves. Each test then
 * inspects the next intent the application recorded as started: its class and the screen or extras
 * it carries. Signing up through TestSession gives a signed-in user; a test that skips sign-up
 * runs signed out. Robolectric's shadow application queues started intents and nextStartedActivity
 * consumes them oldest first. The helpers therefore drain that queue, so each test reads only what
 * its own link caused.
 */
package st.babyli.babylist.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.entry.ApiServer
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.feature.browser.search.SearchBrowserScreen
import st.babyli.babylist.feature.deeplinking.DeeplinkActivity
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen
import st.babyli.babylist.feature.home.HomeActivity
import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.ui.activity.BasicCircuitActivity

/**
 * A link viewed in the deep-link activity (injected by the activity component) opens its
 * native screen for a signed-in user; a signed-out user is sent home. With the app
 * started from its launcher, a VIEW of the user's registry link and a SEND of a product's URL, as
 * another app sends them, reach the deep-link activity through the package manager.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {
    /**
     * A single server is shared by every test in the class, started before the first and stopped
     * after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * The intent names DeeplinkActivity explicitly, so no resolution happens; after 500 ms of
     * idling, returns the activity together with the oldest unconsumed started intent, which is
     * null if nothing was started.
     */
    private fun view(url: String): Pair<DeeplinkActivity, Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url), RuntimeEnvironment.getApplication(), DeeplinkActivity::class.java)
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity to shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds and sets up the activity the intent's component names, so the intent must be
     * explicit; these controllers are never torn down in this class.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /** Starts the app from its launcher and opens the screen it hands over to (home). */
    private fun launch() {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Polls up to 200 times: while nothing has been started, idles 100 ms of looper time and
        // sleeps 25 ms; once an intent is recorded, the remaining iterations do nothing.
        repeat(200) { if (shadowOf(app).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        // Opens the activity the launcher handed over to, consuming its intent from the queue.
        open(shadowOf(app).nextStartedActivity)
        // Empties the queue, so that fromOutside afterwards sees only what the outside intent
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** [intent] as another app sends it: the activity the package manager names takes it; gives what that started. */
    private fun fromOutside(intent: Intent): Intent {
        // MATCH_DEFAULT_ONLY limits resolution to activities declaring the DEFAULT category, as an
        // implicit start does; if nothing matches, the !! throws.
        val taker = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        // Copies the intent, keeping its action, data, type and extras, and only pins the class.
        open(Intent(intent).setClassName(taker.packageName, taker.name))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aRegistryLinkFromAnotherAppOpensTheRegistry() {
        // The registry must be loaded before its urlSlug is read for the link.
        val component = runBlocking { TestSession.signUp(server.baseUrl, "deeplink.outside@example.com") }
        val registry = runBlocking { component.registryRepo.get().awaitRegistryLoad().getOrThrow() }
        launch()
        val link = "https://my.registry.example/${registry.urlSlug}"
        val started = fromOutside(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE))
        assertEquals(RegistryActivity::class.java.name, started.component?.className)
        // The registry destination built from the started intent holds the full link that was
        // sent.
        assertEquals(RegistryScreen(deeplinkUrl = link), unnamed.RegistryDestinations.destinationFor(started))
    }

    @Test
    fun aProductLinkSharedFromAnotherAppOpensInTheSearchBrowser() {
        runBlocking { TestSession.signUp(server.baseUrl, "deeplink.send@example.com") }
        launch()
        val product = "https://www.target.com/p/crib"
        // The URL comes after other words in the shared text; the browser screen receives only the
        // URL.
        val started = fromOutside(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "This crib: $product"))
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(product, started.getParcelableExtra<SearchBrowserScreen>("arg_browser_screen")!!.url)
    }

    @Test
    fun aSignedInUsersLinkOpensItsScreen() {
        runBlocking { TestSession.signUp(server.baseUrl, "deeplink@example.com") }
        // Signed in, the hbb=true home link hands over to BasicCircuitActivity carrying
        // HelloBabyBoxScreen, and the deep-link activity finishes.
        val (activity, started) = view("https://www.registry.example/registry/home?hbb=true")
        assertEquals(BasicCircuitActivity::class.java.name, started.component?.className)
        assertEquals(HelloBabyBoxScreen, started.extras?.get("arg_screen"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedOutUserIsSentHome() {
        // The same link without sign-up starts HomeActivity instead.
        val (activity, started) = view("https://www.registry.example/registry/home?hbb=true")
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * The link table's registry, share and store links (DeeplinkRegistryScreenRules): each opens
     * its screen, the one RegistryActivity makes of the intent, or the share or store screen.
     */
    @Test
    fun aSignedInUsersRegistryAndStoreLinksOpenTheirScreens() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "deeplink.registry@example.com") }
        // Sharing needs the registry loaded.
        runBlocking { component.registryRepo.get().awaitRegistryLoad().getOrThrow() }
        // A screen the manifest does not declare fails to start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val location = unnamed.EventLocation.DEEP_LINK
        // Asserts that the link started RegistryActivity and returns the screen
        // RegistryDestinations derives from that intent.
        fun registryScreen(url: String): Any {
            val started = view(url).second
            assertEquals(RegistryActivity::class.java.name, started?.component?.className)
            return unnamed.RegistryDestinations.destinationFor(started)
        }

        // edit_reg_item=true with reg_item_id=42 on /list/ada-r gives the Edit screen for item 42,
        // at the deep-link location, with the slug "ada-r".
        assertEquals(
            RegItemDetailsScreen.Edit(42, location, "ada-r"),
            registryScreen("https://www.registry.example/list/ada-r?edit_reg_item=true&reg_item_id=42"),
        )
        assertTrue(registryScreen("https://www.registry.example/settings/registry") is RegistryDetailsScreen)
        val list = "https://www.registry.example/list/ada-r"
        assertEquals(RegistryScreen(deeplinkUrl = list), registryScreen(list))

        // The share link goes to BasicCircuitActivity with a ShareRegistryScreen whose first
        // argument is 0.
        val share = view("https://www.registry.example/registry/share").second
        assertEquals(BasicCircuitActivity::class.java.name, share.component?.className)
        assertEquals(ShareRegistryScreen(0, location), share.extras?.get("arg_screen"))

        // A store search link opens CatalogActivity on its SEARCH destination, passing the whole
        // link as searchUrl.
        val search = "https://www.registry.example/store/search?search_term=crib"
        val store = view(search).second
        assertEquals(st.babyli.babylist.ui.activity.CatalogActivity::class.java.name, store.component?.className)
        assertEquals(unnamed.ShopCoordinator.Destination.SEARCH, store.extras?.get("destination"))
        assertEquals(search, store.getStringExtra("searchUrl"))
    }
}
