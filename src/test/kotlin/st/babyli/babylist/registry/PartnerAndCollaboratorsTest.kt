/*
 * Runs the partner and collaborators presenter as the app's Circuit builds it for a
 * FragmentActivity, against a live local API server, for a new user with a fresh registry. An
 * inline overlay host records each overlay, answers alert dialogs with their primary button and
 * suspends forever on anything else. PresenterRun composes the presenter inside that host, and a
 * local awaitState waits for a matching latest state. The test fills the partner invite form, sees
 * a malformed email flagged, submits a valid one, removes the saved partner after confirming,
 * checks the server, and checks the invite-collaborator navigation.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import unnamed.BLAlertDialogOverlay
import kotlinx.coroutines.awaitCancellation
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.runtime.presenter.Presenter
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
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents

/**
 * Registry details, partner and collaborators: as the app's Circuit runs it, the partner
 * and collaborators screen of a registry without a partner holds the partner's invitation form;
 * the form's invitation (with a say in the registry) makes the partner, whose removal (once
 * confirmed) takes them off the registry again; the invite link opens the collaborator's form.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerAndCollaboratorsTest {
    /**
     * One server process is shared by the class, started before all tests and stopped after them.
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
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theInvitedPartnerIsShownAndRemoved() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "pia.partner@example.com", firstName = "Pia")
        val registries = component.registryRepo.get()
        registries.createRegistry("Pia's registry", null, "expecting", "2027-06-01", null, null).getOrThrow()
        // Waits until the repository has loaded the new registry before the presenter starts
        // reading it.
        registries.awaitRegistryLoad().getOrThrow()
        // Robolectric builds the activity and moves it through setup before the app's Circuit is
        // asked for it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = PartnerAndCollaboratorsScreen(AnalyticsEvents.EventLocation.SETTINGS, false)
        val navigator = RecordingNavigator(screen)
        // The Circuit factory returns an untyped presenter; the cast fixes the state type the test
        // reads.
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(screen, navigator) as Presenter<PartnerAndCollaboratorsScreen.State>
        // The removal's confirmation is answered with its Remove button.
        val shown = mutableListOf<Overlay<*>>()
        val host = object : OverlayHost {
            override val currentOverlayData: OverlayHostData<Any>? = null
            @Suppress("UNCHECKED_CAST")
            override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
                shown += overlay
                // Any other overlay never returns, so the flow only moves past alert dialogs.
                return if (overlay is BLAlertDialogOverlay) BLAlertDialogOverlay.Action.PrimaryButtonClicked as Result else awaitCancellation()
            }
        }
        // The latest state: the presenter recomposes inside the overlay host's content.
        var latest: PartnerAndCollaboratorsScreen.State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides host) { latest = presenter.present() }
        }
        // Returns the latest state once it exists and matches; latest?.let(predicate) == true
        // treats a null state as not matching.
        suspend fun awaitState(predicate: (PartnerAndCollaboratorsScreen.State) -> Boolean) =
            run.awaitState { latest?.let(predicate) == true }.let { latest!! }

        // With no partner yet, the state carries the partner's invite form.
        val form = awaitState { it.invitePartnerState != null }.invitePartnerState!!
        assertTrue(form.isPartner)
        form.eventSink(InviteCollaboratorScreen.Event.FirstNameUpdated("Pat"))
        form.eventSink(InviteCollaboratorScreen.Event.LastNameUpdated("Lee"))
        // The partner is invited with a say in managing the registry.
        form.eventSink(InviteCollaboratorScreen.Event.CanManageRegistryCheckChanged(true))
        // An address that is no email is flagged and nothing is sent.
        form.eventSink(InviteCollaboratorScreen.Event.EmailUpdated("pat.lee"))
        // This and the following sink calls go through the newest state's form rather than the one
        // first captured in form.
        latest!!.invitePartnerState!!.eventSink(InviteCollaboratorScreen.Event.SubmitInvite(false))
        // After the failed submit, the email is flagged and the form still counts as changed.
        assertTrue(awaitState { it.invitePartnerState?.emailHasError == true }.invitePartnerState!!.hasChanges)
        latest!!.invitePartnerState!!.eventSink(InviteCollaboratorScreen.Event.EmailUpdated("pat.lee@example.com"))
        latest!!.invitePartnerState!!.eventSink(InviteCollaboratorScreen.Event.SubmitInvite(false))

        val withPartner = awaitState { it.savedPartner != null }
        // The partner is saved and the invite form is gone; comparing one list shows both values
        // in a failure.
        assertEquals(listOf("pat.lee@example.com", null), listOf(withPartner.savedPartner!!.email, withPartner.invitePartnerState))
        withPartner.eventSink(PartnerAndCollaboratorsScreen.Event.RemoveCollaborator(withPartner.savedPartner!!))
        // Waiting for loading to clear as well means the removal reached the server before it is
        // queried.
        awaitState { it.savedPartner == null && !it.isLoading }
        // Exactly one overlay was shown, the removal's confirmation, and its primary button reads
        // Remove.
        assertEquals("Remove", (shown.single() as BLAlertDialogOverlay).primaryButtonText)
        val held = registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!!
        // Comparing the mapped emails with an empty list shows any remaining match in the failure
        // message.
        assertEquals(emptyList<String?>(), held.collaborators.orEmpty().filter { it.email == "pat.lee@example.com" }.map { it.email })

        latest!!.eventSink(PartnerAndCollaboratorsScreen.Event.InviteCollaboratorClicked)
        assertEquals(InviteCollaboratorScreen(false, "", "", AnalyticsEvents.EventLocation.SETTINGS), navigator.peek())
        run.close()
        registries.shutdown()
        // Resets the EventTracker singleton so the next test starts without it.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}
