/*
 * Builds a hosted event on the API server with two guests, one of whom has answered yes, then
 * checks the invitation review in two ways. The first test runs the review presenter directly
 * inside a PresenterRun, with an overlay host that answers at once. It then draws the screen
 * through the app's Ui factory and clicks the guest row, so the presenter asks that host for a
 * selection. The second test opens the review in the menu activity, taps Send, and polls the
 * repository until no guest remains not yet invited.
 */
package st.babyli.babylist.menu

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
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
import st.babyli.babylist.R
import st.babyli.babylist.api.model.NewEventGuest
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteFactory
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenter
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenterFactory
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteContent
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListScreen
import st.babyli.babylist.model.hostedevents.EventGuest
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AppComponent
import unnamed.GuestListRepository
import com.slack.circuit.runtime.Navigator
import unnamed.ChannelFlowHolder
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.HostedEventApi
import unnamed.HostedEventRepository
import unnamed.StringResolver

/**
 * Hosted events, invitations: the invitation review lists only the guests not yet
 * invited nor answered; its guests row, as its screen draws it, opens the guest-selection sheet and
 * keeps the guests it confirms; Send invites them on the API.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewGuestInviteTest {
    /**
     * Shared by both tests; each test signs up with its own email, so each gets its own account
     * and event.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /** Answers the review's guest-selection sheet with no guest kept, and records it. */
    private class NoneKept : OverlayHost {
        /**
         * Every overlay passed to show, in order; the first test expects exactly one.
         */
        val shown = mutableListOf<Any>()
        /**
         * No overlay is ever reported as showing, and show returns without suspending.
         */
        override val currentOverlayData: OverlayHostData<Any>? = null
        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown += overlay
            // Every overlay gets the same answer, a confirmation with an empty id list, so the
            // guests kept drop to none. The unchecked cast holds only for overlays whose result
            // type is ReviewGuestInviteListScreen.Result.
            return ReviewGuestInviteListScreen.Result.Confirmed(emptyList()) as Result
        }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // The drawn review screen's posted work and Compose's pending apply notifications run before the looper resets.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /** An event for a party of four, with two guests of whom one has answered. */
    private suspend fun event(email: String): Triple<AppComponent, GuestListRepository, String> {
        // Each call creates a new account and registry on the shared server, and the event is tied
        // to that registry by its id.
        val component = TestSession.signUp(server.baseUrl, email)
        val registry = component.registryRepo.get()
            .createRegistry("Host's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // The event is posted as a raw nested map through the setup interface declared in
        // HostedEventGuestsTest. Its id is read back from the response's event object, and the
        // casts throw if the response lacks that shape.
        val created = component.apiClient.get().create(HostedEventGuestsTest.EventsSetup::class.java).create(
            mapOf("event" to mapOf(
                "title" to "Baby shower", "start_time_utc" to "2027-02-01T18:00:00Z",
                "time_zone_identifier" to "America/New_York", "registry_id" to registry.id,
                "settings" to mapOf("rsvp_maximum_party_size" to 4),
            )),
        ).getOrThrow()
        val eventId = (created["event"] as Map<*, *>)["id"] as String
        val guests = component.guestListRepository.get()
        // Both guests are added in one call, and neither has been invited yet.
        guests.addGuests(eventId, listOf(NewEventGuest("Ada Lovelace", "ada@example.com", null),
            NewEventGuest("Grace Hopper", "grace@example.com", null))).getOrThrow()
        val ada = guests.getGuests(eventId).getOrThrow().single { it.name == "Ada Lovelace" }
        // Answering yes for a party of one takes the first guest out of those not yet invited nor
        // answered, which leaves only the second for review.
        guests.updateRsvp(eventId, ada.id, "Ada", "Lovelace", "ada@example.com", EventGuest.RsvpStatus.YES, 1).getOrThrow()
        return Triple(component, guests, eventId)
    }

    /** The review of [event]'s guests, its guests row clicked as the screen draws it, with [sheets] answering. */
    private fun review(email: String, sheets: OverlayHost) = runBlocking {
        val (component, guests, eventId) = event(email)
        // replay = 1 keeps the last reported error, so the final check can read it from
        // replayCache after the run; an empty cache means nothing was reported.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // The repository is given Dispatchers.IO, so it is not tied to the runBlocking thread.
        val events = HostedEventRepository(component.apiClient.get().create(HostedEventApi::class.java),
            component.registryRepo.get(), Dispatchers.IO)
        // Built the way the activity component builds it.
        val factory = ReviewGuestInviteFactory(object : ReviewGuestInvitePresenter.ReviewGuestInvitePresenterFactory {
            override fun create(screen: ReviewGuestInviteScreen, backStack: Navigator) = ReviewGuestInvitePresenter(
                screen, backStack, events, guests, StringResolver(RuntimeEnvironment.getApplication()),
                TestSession.errorReporter(errors), DialogHost(), ChannelFlowHolder(), component.eventTracker.get(),
            )
        })
        val screen = ReviewGuestInviteScreen(eventId, EventLocation.ADD_GUEST)
        val navigator = RecordingNavigator(screen)
        // Circuit factories return null for screens they do not serve; the !! and the cast fail
        // the test if this screen is not mapped to this presenter.
        val presenter = factory.create(screen, navigator, CircuitContext.EMPTY)!! as ReviewGuestInvitePresenter
        var state: ReviewGuestInviteScreen.State? = null
        // The host is provided as LocalOverlayHost, so the guest sheet the presenter shows is
        // answered by the given host.
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides sheets) { state = presenter.present() } }
        // Loading must finish before the counts are checked. The single guest not yet invited nor
        // answered is then the only one listed.
        run.awaitState { state?.loading == false }
        assertEquals("Grace Hopper", state!!.guestNames)
        assertEquals(1, state!!.guestCount)
        // The screen as the app's Ui factory draws it; its guests row is clicked.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        @Suppress("UNCHECKED_CAST")
        val ui = ReviewGuestInvitePresenterFactory().create(screen, CircuitContext.EMPTY)!! as Ui<ReviewGuestInviteScreen.State>
        val shown = state!!
        activity.setContent { ui.Content(shown, Modifier) }
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the Compose view, and its first child is taken as the
        // root that exposes the semantics tree.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // A depth-first search of the merged tree for the first node whose texts include the
        // second guest's name. The config lookup below throws if that node has no click action.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { "Grace Hopper" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        find(root.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
        // The click makes the presenter show the sheet through the host, and its empty
        // confirmation leaves no guest counted.
        run.awaitState { state?.guestCount == 0 }
        // The activity is torn down before the run closes. Errors are checked last, so any error
        // reported during the run fails the test.
        controller.pause().stop().destroy()
        run.close()
        assertEquals(listOf<ErrorData>(), errors.replayCache)
        navigator
    }

    @Test
    fun onlyGuestsNotYetInvitedAreReviewedAndTheGuestsRowChoosesAmongThem() {
        val sheets = NoneKept()
        val navigator = review("host.sheet@example.com", sheets)
        // Exactly one overlay was shown, and it is the guest sheet's content.
        assertTrue(sheets.shown.single() is ReviewGuestInviteContent)
        // Only the starting screen is on the recording navigator's stack, so choosing guests went
        // to no other screen.
        assertEquals(1, navigator.stack.size)
    }

    /** The review opened in the menu's activity: Send invites the guest not yet invited on the API stand-in. */
    @Test
    fun sendInvitesTheReviewedGuests() {
        val (_, guests, eventId) = runBlocking { event("host.send@example.com") }
        val context = RuntimeEnvironment.getApplication()
        val screen = ReviewGuestInviteScreen(eventId, EventLocation.EVENT_DETAIL)
        // Here the app's own wiring builds the review from the launcher intent, not the hand-built
        // factory above.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.Launcher.createIntent(context, screen)).setup()
        StandIn.awaitTexts(menu.get()) { "Grace Hopper" in it }
        // The label is the plural for one guest, formatted with count 1, so finding it also shows
        // that exactly one guest is up for sending.
        StandIn.tap(menu.get(), context.resources.getQuantityString(R.plurals.invite_guests_review_send_button, 1, 1))
        // Polls until the guest list refreshed from the API has no guest still marked not yet
        // invited.
        StandIn.until { runBlocking { guests.refreshGuests(eventId).getOrThrow().none { it.isNotYetInvited } } }
        menu.pause().stop().destroy()
    }
}
