package st.babyli.babylist.start

import android.content.Intent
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
import unnamed.DeepLinkParser

/**
 * Job 21: a link viewed in the deep-link activity (injected by the activity component) opens its
 * native screen for a signed-in user; a signed-out user is sent home.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private fun view(url: String): Pair<DeeplinkActivity, Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url), RuntimeEnvironment.getApplication(), DeeplinkActivity::class.java)
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity to shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun aSignedInUsersLinkOpensItsScreen() {
        runBlocking { TestSession.signUp(server.baseUrl, "deeplink@example.com") }
        DeepLinkParser.baseUrl = "https://www.babylist.com/"
        val (activity, started) = view("https://www.babylist.com/registry/home?hbb=true")
        assertEquals(BasicCircuitActivity::class.java.name, started.component?.className)
        assertEquals(HelloBabyBoxScreen, started.extras?.get("arg_screen"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedOutUserIsSentHome() {
        val (activity, started) = view("https://www.babylist.com/registry/home?hbb=true")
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
        fun registryScreen(url: String): Any {
            val started = view(url).second
            assertEquals(RegistryActivity::class.java.name, started?.component?.className)
            return unnamed.RegistryDestinations.destinationFor(started)
        }

        assertEquals(
            RegItemDetailsScreen.Edit(42, location, "ada-r"),
            registryScreen("https://www.babylist.com/list/ada-r?edit_reg_item=true&reg_item_id=42"),
        )
        assertTrue(registryScreen("https://www.babylist.com/settings/registry") is RegistryDetailsScreen)
        val list = "https://www.babylist.com/list/ada-r"
        assertEquals(RegistryScreen(deeplinkUrl = list), registryScreen(list))

        val share = view("https://www.babylist.com/registry/share").second
        assertEquals(BasicCircuitActivity::class.java.name, share.component?.className)
        assertEquals(ShareRegistryScreen(0, location), share.extras?.get("arg_screen"))

        val search = "https://www.babylist.com/store/search?search_term=crib"
        val store = view(search).second
        assertEquals(st.babyli.babylist.ui.activity.CatalogActivity::class.java.name, store.component?.className)
        assertEquals(unnamed.ShopCoordinator.Destination.SEARCH, store.extras?.get("destination"))
        assertEquals(search, store.getStringExtra("searchUrl"))
    }
}
