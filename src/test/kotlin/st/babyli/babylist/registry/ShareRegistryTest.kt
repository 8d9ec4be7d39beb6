/*
 * Opens the share screen the way its intent does, by building BasicCircuitActivity from
 * ShareRegistry's intent, for a registry created and refreshed on a local ApiServer. The StandIn
 * helpers wait on the texts the activity shows and tap by text. The two tests differ only in how
 * far ahead the arrival date is set, 40 days against 151. That difference decides whether the
 * make-public banner is expected.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.menu.StandIn
import st.babyli.babylist.ui.activity.BasicCircuitActivity
import unnamed.AnalyticsEvents
import unnamed.ShareRegistry

/**
 * Share registry: opened as the share registry notice opens it (ShareRegistry, in the
 * Circuit activity through the app's Circuit), the screen shows the registry's gift-giver link;
 * a private registry due soon shows the make-public banner, whose button makes the registry
 * public on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ShareRegistryTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theLinkIsShownAndThePrivateRegistryIsMadePublic() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "lena.share@example.com") }
        val registries = component.registryRepo.get()
        val registry = runBlocking {
            // A date 40 days from today keeps the registry due soon; refreshRegistry then loads
            // the new registry into the repository before the screen opens.
            registries.createRegistry("Lena's registry", null, "expecting", LocalDate.now().plusDays(40).toString(), null, null).getOrThrow()
                .also { registries.refreshRegistry().getOrThrow() }
        }
        val context = RuntimeEnvironment.getApplication()
        val intent = ShareRegistry(AnalyticsEvents.EventLocation.MENU).createIntent(context)
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java, intent).setup()

        // Waits until some shown text ends with the list path and the registry's url slug, which
        // means the link is on screen.
        StandIn.awaitTexts(activity.get()) { texts -> texts.any { it.endsWith("list/${registry.urlSlug}") } }
        StandIn.tap(activity.get(), "Make it public")
        // Re-checks the server until it reports the registry's privacy search level as the string
        // compared here.
        StandIn.until {
            runBlocking { registries.registryApi.getRegistry(registry.id).getOrThrow().registry!!.privacy?.searchLevel } == "google"
        }
        // The activity is destroyed here because teardown only applies snapshots, idles the looper
        // and forgets the database.
        activity.destroy()
    }

    @Test
    fun aRegistryDueMoreThan150DaysAheadShowsNoMakePublicBanner() {
        val component = runBlocking { TestSession.signUp(server.baseUrl, "omar.share@example.com") }
        val registries = component.registryRepo.get()
        val registry = runBlocking {
            // 151 days is one past the 150-day limit the test name gives, so no banner is
            // expected.
            registries.createRegistry("Omar's registry", null, "expecting", LocalDate.now().plusDays(151).toString(), null, null).getOrThrow()
                .also { registries.refreshRegistry().getOrThrow() }
        }
        val intent = ShareRegistry(AnalyticsEvents.EventLocation.MENU).createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(BasicCircuitActivity::class.java, intent).setup()

        val texts = StandIn.awaitTexts(activity.get()) { texts -> texts.any { it.endsWith("list/${registry.urlSlug}") } }
        // Checks the texts captured when the link first appeared.
        assertFalse("Make it public" in texts)
        activity.destroy()
    }
}
