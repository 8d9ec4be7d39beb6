/*
 * Checks that a baby shower event created through the repositories shows up as text in the shower
 * collection screen opened inside MenuActivity. The account, registry and event are all made
 * inside runBlocking before the activity is built, so the event already exists on the server when
 * the screen first loads. The test then polls the activity's Compose semantics trees until the
 * event's title is among the shown texts.
 */
package st.babyli.babylist.menu

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.api.request.CreateHostedEventRequest
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents

/**
 * Showers: the showers' collection, opened in the menu's activity through the app's
 * Circuit, lists the registry's hosted events (ShowMan on) with their titles.
 */
@RunWith(RobolectricTestRunner::class)
class ShowerCollectionTest {
    /**
     * One server process for the class, started before the first test and stopped after the last.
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
        // Pending Compose snapshot changes are flushed and queued main-thread work is drained
        // before the database is forgotten, so that work runs while the database is still there.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theCollectionListsTheRegistrysEvents() {
        runBlocking {
            val component = TestSession.signUp(server.baseUrl, "ivy.showers@example.com")
            component.registryRepo.get().createRegistry("Ivy's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
            // The registry id is read back from the hosted event repository rather than taken from
            // createRegistry, so the event goes on whichever registry that repository treats as
            // current.
            component.hostedEventRepository.get().create(CreateHostedEventRequest(CreateHostedEventRequest.EventData(
                title = "Ivy's shower", startTimeUtc = "2027-02-14T18:00:00Z", timezoneIdentifier = "UTC",
                registryId = component.hostedEventRepository.get().currentRegistryId().getOrThrow(), eventType = ApiHostedEventType.BABY_SHOWER,
            ))).getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val screen = ShowerCollectionScreen(AnalyticsEvents.EventLocation.MENU)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, screen)).setup()
        // awaitTexts steps frames for at most 200 rounds and fails, listing every text shown, if
        // the title never appears.
        StandIn.awaitTexts(menu.get()) { "Ivy's shower" in it }
        menu.destroy()
    }
}
