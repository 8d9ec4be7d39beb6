/*
 * Runs the see-all-registries presenter against a local ApiServer for one user with two
 * registries: the one from sign-up, loaded with awaitRegistryLoad, and a second created
 * afterwards. The registry list provider is refreshed before the presenter starts. The switching
 * is done by a RegistryRepository built from the registry repo, that list and an error reporter.
 * The screen names the second registry as current, so the list is expected in the order second,
 * first. Selecting the first one is then checked through the registry repo's active registry.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesPresenter
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen.Event
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorData
import unnamed.RegistryRepository
import unnamed.StringResolver

/**
 * Switch registry: the see-all list shows the user's registries with the current one
 * first, as the API server stand-in holds them; choosing another makes it the active registry.
 */
@RunWith(RobolectricTestRunner::class)
class SeeAllRegistriesTest {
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
    fun listsTheCurrentRegistryFirstAndSwitchesToTheOneChosen() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sam.switch@example.com")
        val registries = component.registryRepo.get()
        // Sign-up already yields a registry; awaiting its load gives the id and title used in the
        // order checks.
        val first = registries.awaitRegistryLoad().getOrThrow()
        val second = registries.createRegistry("Sam's second list", null, "expecting", null, null, null).getOrThrow()
        val lists = component.registryListProvider.get()
        // Refreshed so the provider holds both registries before the presenter reads it.
        lists.refresh().getOrThrow()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val switcher = RegistryRepository(registries, lists, TestSession.errorReporter(errors))
        // The screen's id marks the second registry as current, and the assertions expect it first
        // in the list.
        val screen = SeeAllRegistriesScreen(second.id, AnalyticsEvents.EventLocation.SETTINGS)
        val navigator = RecordingNavigator(screen)
        val presenter = SeeAllRegistriesPresenter(
            screen, navigator, switcher, lists, StringResolver(RuntimeEnvironment.getApplication()),
            EventTracker.Provider2.getInstance(),
        )
        val run = PresenterRun(this) { presenter.present() }

        // Waits until both registries are listed rather than taking the first state.
        val shown = run.awaitState { it.activeRegistries.size == 2 }
        assertEquals(listOf(second.id, first.id), shown.activeRegistries.map { it.id })
        assertEquals(listOf(second.title, first.title), shown.activeRegistries.map { it.title })
        assertTrue(shown.deactivatedRegistries.isEmpty())

        shown.eventSink(Event.RegistrySelected(first.id))
        // Switching counts as done once the repository reports the first registry as active and
        // the screen is no longer loading.
        run.awaitState { registries.getRegistry2()?.id == first.id && !it.isLoading }
        assertTrue(errors.replayCache.isEmpty())

        run.state.eventSink(Event.BackPressed)
        // Back pops the screen with a null result.
        assertEquals(listOf(null), navigator.results)
        run.close()
        registries.shutdown()
        // Clears the tracker singleton the presenter was given before logging out.
        EventTracker.instance = null
        component.authRepository.get().logOut()
    }
}
