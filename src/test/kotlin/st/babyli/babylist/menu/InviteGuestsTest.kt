/*
 * Signs up an account on a class-wide ApiServer, creates a registry and an event over the API,
 * then runs InviteGuestsPresenter under PresenterRun and waits on the states it composes. Around
 * present() the composition gets an activity result registry that launches nothing and an overlay
 * host that throws on any dialog, so a stray prompt fails the test instead of blocking it. Room
 * invalidation is bound before each test and the app database dropped after it. Navigation is read
 * from RecordingNavigator's results, and reported errors from a replaying flow that must stay
 * empty.
 */
package st.babyli.babylist.menu

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.ActivityOptionsCompat
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenterFactory
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen.InviteGuestsEvent
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen.InviteGuestsNavEvent
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ClipboardHelper
import unnamed.ContactGrouper
import unnamed.ContactPickerHandler
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.LauncherFactory
import unnamed.ModelHolder
import unnamed.PermissionChecker
import unnamed.ShareButtonType

/**
 * Hosted events, invite guests, the presenter built as the activity component builds it:
 * the sheet offers the event's link from the API server stand-in; copying it puts it on the
 * clipboard and shows it copied; entering guests by hand and phone contacts each leave the sheet
 * for their screen.
 */
@RunWith(RobolectricTestRunner::class)
class InviteGuestsTest {
    /**
     * One server serves every test in the class. It is started in the static BeforeClass hook and
     * stopped after the last test, which is why the field is lateinit.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Runs before each test; the After hook below drops the app database, so no stored rows carry
     * into the next test.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /**
     * Reports no current overlay and throws from show, naming the overlay in the message, so any
     * dialog the presenter tries to open fails the test.
     */
    private object NoDialogs : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = error("unexpected dialog $overlay")
    }

    /**
     * Its onLaunch does nothing, so a picker or permission request launched during the test never
     * starts an activity and never delivers a result.
     */
    private val noResults = object : ActivityResultRegistryOwner {
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) = Unit
        }
    }

    @Test
    fun theLinkIsCopiedAndEachWayOnLeavesTheSheetForItsScreen() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "host.invite@example.com")
        val registry = component.registryRepo.get()
            .createRegistry("Host's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        // Creates the event directly through the API client with the request interface declared in
        // HostedEventGuestsTest, tied to the new registry. The reply is a raw map, so the id is
        // cast out of its nested event object.
        val created = component.apiClient.get().create(HostedEventGuestsTest.EventsSetup::class.java).create(
            mapOf("event" to mapOf(
                "title" to "Baby shower", "start_time_utc" to "2027-02-01T18:00:00Z",
                "time_zone_identifier" to "America/New_York", "registry_id" to registry.id,
            )),
        ).getOrThrow()
        val eventId = (created["event"] as Map<*, *>)["id"] as String
        val app = RuntimeEnvironment.getApplication()
        // replay = 1 keeps the latest reported error in replayCache, which the last assertion
        // requires to be empty.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val reporter = TestSession.errorReporter(errors)
        // Wires the presenter from the component's providers plus helpers built on the application
        // context, including a ContactPickerHandler with its own model holder and dialog host.
        val factory = InviteGuestsPresenterFactory(object : InviteGuestsPresenter.PresenterFactory {
            override fun create(navigator: Navigator, screen: InviteGuestsScreen) = InviteGuestsPresenter(
                navigator, screen, component.hostedEventRepository.get(), component.N1.get(), DeeplinkNavigator(app),
                ClipboardHelper(app), component.stringResolver(), reporter, component.eventTracker.get(),
                ContactPickerHandler(ModelHolder(LauncherFactory(), ContactGrouper(app), PermissionChecker(app)), component.N1.get(),
                    DialogHost(), DeeplinkNavigator(app), reporter),
            )
        })
        val screen = InviteGuestsScreen(eventId, EventLocation.EVENT_DETAIL)
        val navigator = RecordingNavigator(screen)
        // The non-null assertion fails the test if the factory does not serve this screen.
        val presenter = factory.create(screen, navigator, CircuitContext.EMPTY)!!
        var latest: InviteGuestsScreen.State? = null
        // Each composition wraps present() in the no-launch registry and the no-dialog host, and
        // stores the result in latest for awaitState to read.
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides noResults, LocalOverlayHost provides NoDialogs) {
                latest = (presenter as InviteGuestsPresenter).present()
            }
        }
        // Returns the first state matching predicate; before the first composition latest is null,
        // which counts as no match.
        suspend fun awaitState(predicate: (InviteGuestsScreen.State) -> Boolean): InviteGuestsScreen.State {
            run.awaitState { latest?.let(predicate) == true }
            return latest!!
        }
        // Until the event loads, the first option is CopyLink with an empty url, so any other
        // value means the link has arrived.
        val loaded = awaitState { it.shareOptions.first().onClickEvent != InviteGuestsEvent.ShareEvent.CopyLink("") }
        val copy = loaded.shareOptions.first().onClickEvent as InviteGuestsEvent.ShareEvent.CopyLink
        // The link is the server's base url followed by events/<id>; for example, an id of 42
        // gives base + events/42. substringAfter strips the base so only the path is compared.
        assertEquals("events/$eventId", copy.url.substringAfter(server.baseUrl))
        loaded.eventSink(copy)
        val copied = awaitState { it.shareOptions.first().shareButtonType == ShareButtonType.LinkCopied }
        // Robolectric's clipboard holds what ClipboardHelper wrote, so the first clip item must
        // equal the copied url.
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(copy.url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(5, copied.shareOptions.size)

        copied.eventSink(InviteGuestsEvent.EnterManuallyClicked)
        // The contacts manager has loaded what is stored, so phone contacts goes on to them.
        copied.eventSink(InviteGuestsEvent.PhoneContactsClicked)
        // The predicate ignores the state and only checks that both clicks have left a navigator
        // result.
        awaitState { navigator.results.size == 2 }
        // The run is closed before the recorded results are compared, in the order the two events
        // were sent.
        run.close()
        assertEquals(listOf(InviteGuestsNavEvent.GoToAddGuest, InviteGuestsNavEvent.GoToInviteContacts), navigator.results)
        assertEquals(listOf<ErrorData>(), errors.replayCache)
    }
}
