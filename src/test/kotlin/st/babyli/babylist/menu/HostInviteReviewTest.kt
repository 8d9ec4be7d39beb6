/*
 * Exercises the hosted-event invite review against a shared ApiServer in two ways: through
 * MenuActivity starting from the showers' collection, and through the presenter alone built from
 * the app component's Circuit. Each test signs up, creates a registry, then creates an event on it
 * using the hosted-event repository's current registry id. The activity test taps texts on screen
 * and waits for others to appear. The presenter tests run in PresenterRun with an overlay host
 * supplied through LocalOverlayHost. They then check the navigator's results, the overlays that
 * were shown, the server, or the title font fields.
 */
package st.babyli.babylist.menu

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.overlay.rememberOverlayHost
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.api.request.CreateHostedEventRequest
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen
import st.babyli.babylist.feature.menu.child.shower.collection.DeleteEventConfirmationOverlay
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.DropdownMenuState
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents

/**
 * Hosted events: a hosted event tapped in the showers' collection opens its invite review
 * (the event's title and its RSVP counts) in the menu's activity, its description cut to two lines
 * with a read-more link that expands it; its guest list opens from there.
 */
@RunWith(RobolectricTestRunner::class)
class HostInviteReviewTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * Flushes snapshot changes and idles the main looper, so pending UI work runs before the
     * database is forgotten.
     */
    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun aTappedEventOpensItsReviewAndItsGuestList() {
        runBlocking {
            val component = TestSession.signUp(server.baseUrl, "ada.review@example.com")
            // The registry must exist first, because currentRegistryId below reads it to attach
            // the event.
            component.registryRepo.get().createRegistry("Ada's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
            // The description has four newline-separated lines, so a two-line cut hides text and
            // its last line appears only after expanding.
            component.hostedEventRepository.get().create(CreateHostedEventRequest(CreateHostedEventRequest.EventData(
                title = "Ada's shower", startTimeUtc = "2027-02-14T18:00:00Z", timezoneIdentifier = "UTC",
                registryId = component.hostedEventRepository.get().currentRegistryId().getOrThrow(), eventType = ApiHostedEventType.BABY_SHOWER,
                description = "Brunch at noon.\nGames after.\nBring a book for the baby.\nParking behind the house.",
            ))).getOrThrow()
        }
        val context = RuntimeEnvironment.getApplication()
        val screen = ShowerCollectionScreen(AnalyticsEvents.EventLocation.MENU)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, screen)).setup()
        // Tapping the event's title in the collection opens its review inside the same activity.
        StandIn.tap(menu.get(), "Ada's shower")
        // The RSVP text is formatted with 0 because the event has no guests yet; both texts
        // together mark the review as loaded.
        StandIn.awaitTexts(menu.get()) { context.getString(R.string.guest_rsvps, 0) in it && context.getString(R.string.invite_edit_design) in it }
        // The four-line description shows two lines and the read-more link; the link expands it.
        StandIn.tap(menu.get(), context.getString(R.string.sign_up_forms_link_expand))
        StandIn.awaitTexts(menu.get()) { context.getString(R.string.sign_up_forms_link_collapse) in it && it.any { t -> "Parking behind the house." in t } }
        StandIn.tap(menu.get(), context.getString(R.string.invite_guests_manage_guests_list))
        StandIn.awaitTexts(menu.get()) { context.getString(R.string.list_event_guest_list_guests) in it }
        menu.destroy()
    }

    /** The options menu's delete, confirmed, deletes the event on the API and pops Deleted. */
    @Test
    fun aConfirmedDeleteRemovesTheEvent() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "bea.review@example.com")
        component.registryRepo.get().createRegistry("Bea's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val events = component.hostedEventRepository.get()
        val event = events.create(CreateHostedEventRequest(CreateHostedEventRequest.EventData(
            title = "Bea's shower", startTimeUtc = "2027-02-14T18:00:00Z", timezoneIdentifier = "UTC",
            registryId = events.currentRegistryId().getOrThrow(), eventType = ApiHostedEventType.BABY_SHOWER,
        ))).getOrThrow()
        // Records every overlay the presenter asks this host to show.
        val asked = mutableListOf<Any>()
        val confirming = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null
            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
                asked += overlay
                // Every overlay is answered with Confirm; the unchecked cast holds only while the
                // delete confirmation is the one overlay shown.
                return DeleteEventConfirmationOverlay.OverlayResult.Confirm as Result
            }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = HostInviteReviewScreen(event.id)
        val navigator = RecordingNavigator(screen)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, navigator) as Presenter<HostInviteReviewScreen.State>
        var state: HostInviteReviewScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides confirming) { state = presenter.present() } }

        // The event must have loaded before its options menu is used.
        run.awaitState { state?.title == "Bea's shower" }
        val menu = state!!.dropdownMenuState
        // single() asserts the options menu holds exactly one item, which is clicked as the
        // delete.
        menu.eventSink(DropdownMenuState.DropdownMenuEvent.OnClickItem(menu.items.single()))
        run.awaitState { navigator.results.isNotEmpty() }
        run.close()
        // Compared with equals against an overlay built from the event's title, so exactly one
        // confirmation, for this event, was shown.
        assertEquals(listOf<Any>(DeleteEventConfirmationOverlay("Bea's shower")), asked)
        assertEquals(listOf<Any?>(HostInviteReviewScreen.DeleteState.Deleted.DELETED), navigator.results)
        // Fetching the event now fails, which shows the delete reached the server.
        assertTrue(events.fetchEvent(event.id).isFailure)
    }

    /** An event saved with a title font shows its title in that font, at the font's size. */
    @Test
    fun theEventsTitleFontIsLoaded() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cy.review@example.com")
        component.registryRepo.get().createRegistry("Cy's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val events = component.hostedEventRepository.get()
        val event = events.create(CreateHostedEventRequest(CreateHostedEventRequest.EventData(
            title = "Cy's shower", startTimeUtc = "2027-02-14T18:00:00Z", timezoneIdentifier = "UTC",
            registryId = events.currentRegistryId().getOrThrow(), eventType = ApiHostedEventType.BABY_SHOWER,
            visualAttributes = CreateHostedEventRequest.VisualAttributes(titleFontId = 2),
        ))).getOrThrow()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = HostInviteReviewScreen(event.id)
        @Suppress("UNCHECKED_CAST")
        val presenter = component.circuit(activity).presenter(screen, RecordingNavigator(screen)) as Presenter<HostInviteReviewScreen.State>
        var state: HostInviteReviewScreen.State? = null
        // rememberOverlayHost supplies a working host, since this test expects no dialog but does
        // not forbid one.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { state = presenter.present() } }
        // Waiting for isLoading to be false as well as for the title, so the font fields are read
        // after loading ends.
        run.awaitState { state?.title == "Cy's shower" && state?.isLoading == false }
        run.close()
        assertTrue(state!!.titleFontFamily != null)
        // An exact float comparison, so the multiplier must equal 1.1f precisely.
        assertEquals(1.1f, state!!.titleFontSizeMultiplier)
    }
}
