package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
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
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen
import st.babyli.babylist.feature.registry.details.RegistryDetailsUiFactory
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen
import st.babyli.babylist.menu.StandIn
import st.babyli.babylist.utility.EventTracker

/**
 * Registry details, partner and collaborators: the registry's details, as the app's Circuit
 * builds them, show the registry held on the API server stand-in to its owner, who may edit them;
 * a partner and a collaborator invited through the registry repository reach the stand-in and are
 * listed partner first; the drawn partner row opens the partner and collaborators screen.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryDetailsTest {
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
    fun theOwnerSeesTheDetailsAndTheInvitedPartnerAndCollaborator() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "dora.details@example.com", firstName = "Dora")
        val registries = component.registryRepo.get()
        // The details read the owner's role once: the session's load (the user, then the registry the
        // sign-up made) lands first.
        StandIn.until { registries.getRegistry2() != null }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navigator = RecordingNavigator(RegistryDetailsScreen())
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(RegistryDetailsScreen(), navigator)
            as Presenter<RegistryDetailsScreen.State>
        val run = PresenterRun(this) { presenter.present() }
        val shown = run.awaitState { it.registryName == "Dora R" }
        assertTrue(shown.isEditable)
        assertEquals(null, shown.collaborators)
        assertEquals(registries.getRegistry2()!!.urlSlug, shown.shareSlug)

        // The invitation form's two sends: a partner, then a collaborator.
        registries.updateRegistryInfo(true, "Pat", "Lee", "pat.lee@example.com").getOrThrow()
        registries.updateRegistryInfo(false, "Cy", "Doe", "cy.doe@example.com").getOrThrow()
        val held = registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!!
        assertEquals(listOf("pat.lee@example.com", "cy.doe@example.com"), held.collaborators!!.map { it.email })
        run.awaitState { it.collaborators == "Pat Lee, Cy Doe" }

        // The details as their Ui draws them: the partner row opens the partner and collaborators.
        val drawn = Drawn(RegistryDetailsUiFactory(), RegistryDetailsScreen(), run.state)
        drawn.clickText("Pat Lee, Cy Doe")
        assertTrue(navigator.peek() is PartnerAndCollaboratorsScreen)
        run.close()
        registries.shutdown()
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }

    /** A registry's details show its arrival date; a link whose slug is not set yet shows no "null". */
    @Test
    fun aRegistryShowsItsArrivalDateAndAnUnsetLinkBare() {
        val drawn = Drawn(RegistryDetailsUiFactory(), RegistryDetailsScreen(), RegistryDetailsScreen.State(arrivalDate = "March 1, 2027"))
        assertTrue(drawn.hasText("March 1, 2027"))
        assertTrue(drawn.hasText("my.registry.example/"))
        drawn.destroy()
    }
}
