/*
 * Creates a registry for a new user, builds ConfirmDeleteDialogPresenter through its factory with
 * a DeleteAccountUseCase over the component's repositories, and runs it under PresenterRun.
 * Pausing is checked three ways: the navigator's results, the registry fetched from the server,
 * and the local copy. Deleting is sent afterwards and the run is closed right away. The results
 * list then holds both outcomes in order, and the shared error flow must have received nothing.
 */
package st.babyli.babylist.menu

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.slack.circuit.runtime.CircuitContext
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenter
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenterFactory
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.DeleteAccountUseCase
import unnamed.ErrorData
import unnamed.RegistryPausedDialogKey

/**
 * Account: the delete-account dialog offers to pause the registry instead; pausing is
 * saved on the server and the dialog closes with the paused result. Deleting closes it with the
 * confirmation for the account screen to act on.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmDeleteAccountTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun pausingInsteadIsSavedAndDeletingIsConfirmed() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "dee.delete@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Dee's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // Built the way the activity component builds it (case 51, accountActions()).
        val factory = ConfirmDeleteDialogPresenterFactory { navigator ->
            ConfirmDeleteDialogPresenter(
                navigator, registries, component.userV3Repository.get(),
                DeleteAccountUseCase(registries, component.userV3Repository.get(), component.homeItemsLoader.get(),
                    App.instance().feedRepo, component.eventTracker.get()),
                TestSession.errorReporter(errors),
            )
        }
        val navigator = RecordingNavigator(ConfirmDeleteDialogScreen)
        // create returns a nullable presenter. The !! and the cast fail the test unless it
        // produces a ConfirmDeleteDialogPresenter.
        val presenter = factory.create(ConfirmDeleteDialogScreen, navigator, CircuitContext.EMPTY)!!
            as ConfirmDeleteDialogPresenter
        var state: ConfirmDeleteDialogScreen.State? = null
        val run = PresenterRun(this) { state = presenter.present() }

        run.awaitState { state != null }
        // A new registry starts unpaused, and this user has no credit balance.
        assertEquals(false, state!!.isRegistryPaused)
        assertNull(state!!.userCreditBalance)
        state!!.eventSink(ConfirmDeleteDialogScreen.Event.PauseRegistry)
        // Waits until the dialog has reported a result and is no longer loading, so the pause call
        // has finished.
        run.awaitState { navigator.results.isNotEmpty() && !state!!.isLoading }
        assertEquals(listOf(RegistryPausedDialogKey), navigator.results)
        // Fetched from the server, so the pause is shown to be saved there and not only in memory.
        val held = registries.registryApi.getRegistry(registries.getRegistry2()!!.id).getOrThrow().registry!!
        assertEquals(true, held.paused)
        // The repository's local registry copy reflects the pause too.
        assertTrue(registries.getRegistry2()!!.isPaused)

        // No wait follows the delete event. The assertion after close shows the confirmation was
        // recorded by then, after the paused result.
        state!!.eventSink(ConfirmDeleteDialogScreen.Event.DeleteAccount)
        run.close()
        assertEquals(listOf(RegistryPausedDialogKey, ConfirmDeleteDialogScreen.DeleteAccountConfirmed), navigator.results)
        assertTrue(errors.replayCache.isEmpty())
        registries.shutdown()
    }
}
