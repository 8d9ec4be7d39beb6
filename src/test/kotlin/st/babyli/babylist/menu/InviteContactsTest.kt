/*
 * Follows an invitation from the invite review screen into the invite-contacts screen and checks
 * the guest that ends up on the server. The presenters come from the component's Circuit, built
 * for a Robolectric activity. Each presenter runs in a PresenterRun with a scripted overlay host
 * that answers the sheets and records them in order. A registered contacts provider supplies the
 * device contact. An activity result registry whose onLaunch does nothing lets the contacts screen
 * compose without starting anything.
 */
package st.babyli.babylist.menu

import android.provider.ContactsContract
import androidx.activity.ComponentActivity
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
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.api.request.CreateHostedEventRequest
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsOverlay
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen.InviteGuestsNavEvent
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.ChooseContactInfoOverlay
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen.InviteContactsEvent
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen
import st.babyli.babylist.model.hostedevents.EventGuest
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.ContactInfo

/**
 * Invitations, through the app's Circuit: the invite review's invite guests sheet, left
 * for phone contacts, opens invite contacts; the device's contact picked there, with the email
 * chosen in place of the phone, is added as a guest on the API stand-in and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class InviteContactsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** Answers the invite guests sheet with phone contacts and the contact info chooser with the email. */
    private val shown = mutableListOf<Any>()
    /**
     * Picks the answer by overlay type. The chooser is answered with the last contact info
     * offered, which must be the email for the later checks to pass. Any other overlay throws.
     */
    private val answering = object : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null
        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            // Recorded before answering, so the order of the shown sheets can be checked at the
            // end.
            shown += overlay
            return when (overlay) {
                is InviteGuestsOverlay -> InviteGuestsNavEvent.GoToInviteContacts
                is ChooseContactInfoOverlay -> ChooseContactInfoOverlay.ChooseContactInfoEvent.Selected(overlay.contactInfos.last())
                else -> error("unexpected overlay $overlay")
            } as Result
        }
    }

    /**
     * Its onLaunch does nothing, so any launcher the screen registers opens nothing and gets no
     * result.
     */
    private val noResults = object : ActivityResultRegistryOwner {
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) = Unit
        }
    }

    @Test
    fun aPickedContactBecomesTheEventsGuest() = runBlocking {
        // Registers the contacts provider defined in ContactsImportTest under the contacts
        // authority, so the device contacts the screen reads come from it.
        Robolectric.setupContentProvider(ContactsImportTest.DeviceContacts::class.java, ContactsContract.AUTHORITY)
        val component = TestSession.signUp(server.baseUrl, "ida.host@example.com")
        // The registry is created first, because the event below is created for the current
        // registry's id.
        component.registryRepo.get().createRegistry("Host's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val events = component.hostedEventRepository.get()
        // Creates the event through the repository rather than a raw POST. Its start time is given
        // in UTC, with the UTC zone.
        val event = events.create(CreateHostedEventRequest(CreateHostedEventRequest.EventData(
            title = "Shower", startTimeUtc = "2027-02-14T18:00:00Z", timezoneIdentifier = "UTC",
            registryId = events.currentRegistryId().getOrThrow(), eventType = ApiHostedEventType.BABY_SHOWER,
        ))).getOrThrow()
        // Builds the component's Circuit for a started activity. It resolves the presenter for
        // each screen below.
        val circuit = component.circuit(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())

        val review = HostInviteReviewScreen(event.id)
        val navigator = RecordingNavigator(review)
        @Suppress("UNCHECKED_CAST")
        val reviewPresenter = circuit.presenter(review, navigator) as Presenter<HostInviteReviewScreen.State>
        var reviewState: HostInviteReviewScreen.State? = null
        // Each composition stores the newest review state for the checks that follow.
        val reviewRun = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides answering) { reviewState = reviewPresenter.present() } }
        // Waits for the event's title, which only arrives once the event has loaded from the
        // server.
        reviewRun.awaitState { reviewState?.title == "Shower" }
        // The overlay host answers the invite guests sheet with invite contacts, so the navigator
        // should move to that screen.
        reviewState!!.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.InviteGuestsClicked)
        reviewRun.awaitState { navigator.peek() is InviteContactsScreen }
        // The review run is closed before the contacts presenter starts.
        reviewRun.close()
        // peek returns the top of the recorded stack, which must be the invite-contacts screen for
        // this event.
        val screen = navigator.peek() as InviteContactsScreen
        assertEquals(InviteContactsScreen(event.id), screen)

        @Suppress("UNCHECKED_CAST")
        val presenter = circuit.presenter(screen, navigator) as Presenter<InviteContactsScreen.State>
        var state: InviteContactsScreen.State? = null
        val run = PresenterRun(this) {
            // Provides both the activity result registry, for launchers the screen registers, and
            // the overlay host, for the contact info chooser.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides noResults, LocalOverlayHost provides answering) {
                state = presenter.present()
            }
        }
        // Waits until the single device contact has loaded from the provider.
        run.awaitState { state?.contacts?.size == 1 }
        val ida = state!!.contacts.single()
        assertEquals("Ida Lane", ida.contact.name)
        // Toggling selects the contact. Choosing contact info opens the chooser, which the host
        // answers with the last option.
        state!!.eventSink(InviteContactsEvent.OnToggleContact(ida.contact.id))
        state!!.eventSink(InviteContactsEvent.OnChooseContactInfo(ida.contact.id))
        // Waits until Next is enabled and the chosen contact info is the email rather than the
        // phone.
        run.awaitState { state!!.nextEnabled && state!!.contacts.single().chosenContactInfo is ContactInfo.EmailContact }
        state!!.eventSink(InviteContactsEvent.NextClicked)
        // After Next, the review screen is back on top.
        run.awaitState { navigator.peek() == review }
        run.close()

        // Refreshes from the server, so the check sees what Next sent.
        val guests = component.guestListRepository.get().refreshGuests(event.id).getOrThrow()
        assertEquals(listOf("Ida Lane" to EventGuest.ContactMethod.Email("ida@example.com")), guests.map { it.name to it.contactMethod })
        // Exactly two sheets were shown: the invite guests sheet, then the chooser.
        assertEquals(listOf(InviteGuestsOverlay::class, ChooseContactInfoOverlay::class), shown.map { it::class })
        Unit
    }
}
