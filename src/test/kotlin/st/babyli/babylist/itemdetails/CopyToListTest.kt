/*
 * Tests CopyToListPresenter against a class-wide ApiServer. A signed-up user owns two registries,
 * and the registry list provider is refreshed to know both. The presenter runs inside a
 * composition that supplies a View and a resumed lifecycle and back-dispatcher owner. The test
 * checks the registries listed and the current registry id. It then checks that selecting the
 * second registry records a CopyRegistryItem result, and that a back press through the owner's
 * dispatcher records BackPressed with the item's id.
 */
package st.babyli.babylist.itemdetails

import android.os.Looper
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LocalLifecycleOwner
import android.view.View
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListPresenter
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen.CopyToListEvent
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen.CopyToListScreenResult
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents

/**
 * Copy to list: the copy-to-list screen lists the user's registries as the API server
 * stand-in holds them; choosing one hands the item and that registry back, and back hands back
 * the item's id.
 */
@RunWith(RobolectricTestRunner::class)
class CopyToListTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * The lifecycle is forced to RESUMED at once, and the test later presses back on this
     * dispatcher, which the presenter can only hear through LocalOnBackPressedDispatcherOwner.
     */
    private val backOwner = object : OnBackPressedDispatcherOwner {
        val registry = LifecycleRegistry.createUnsafe(this).also { it.currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        override val onBackPressedDispatcher = OnBackPressedDispatcher()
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
    fun listsTheRegistriesAndHandsBackTheOneChosenOrTheItemOnBack() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cora.copy@example.com")
        val registries = component.registryRepo.get()
        val first = registries.awaitRegistryLoad().getOrThrow()
        // The second registry is created after the first has loaded, giving the list exactly two
        // entries.
        val second = registries.createRegistry("Cora's second list", null, "expecting", null, null, null).getOrThrow()
        // Built locally only, so its id 41 is what the back result must carry.
        val item = RegItem(id = 41, title = "Swaddle")
        val screen = CopyToListScreen(item, first.id, AnalyticsEvents.EventLocation.NONE)
        // A screen stays below after each pop, as the item's details do in the app.
        val navigator = RecordingNavigator(screen).apply { goTo(screen); goTo(screen) }
        val lists = component.registryListProvider.get()
        // Refreshed before the presenter is built so both registries are already listed.
        lists.refresh().getOrThrow()
        val presenter = CopyToListPresenter(screen, navigator, lists)
        val run = PresenterRun(this) {
            var state: CopyToListScreen.CopyToListState? = null
            CompositionLocalProvider(LocalView provides View(RuntimeEnvironment.getApplication()), LocalLifecycleOwner provides backOwner, LocalOnBackPressedDispatcherOwner provides backOwner) { state = presenter.present() }
            state!!
        }

        // Waits for exactly the two registries created.
        val shown = run.awaitState { it.registries.size == 2 }
        assertEquals(setOf(first.id, second.id), shown.registries.map { it.id }.toSet())
        // The current registry is the one passed to the screen, not the one created last.
        assertEquals(first.id, shown.currentRegistryId)

        shown.eventSink(CopyToListEvent.RegistrySelected(shown.registries.single { it.id == second.id }))
        // Read at once without awaiting a state; single() fails unless the selection recorded
        // exactly one result.
        val copied = navigator.results.single() as CopyToListScreenResult.CopyRegistryItem
        assertEquals(item, copied.item)
        assertEquals("Cora's second list", copied.registry.title)

        // Pressing back on the owner's dispatcher reaches whatever back handler the presenter
        // registered through the composition local.
        backOwner.onBackPressedDispatcher.onBackPressed()
        // last() is used because the results list now also holds the selection's result.
        assertEquals(CopyToListScreenResult.BackPressed(41), navigator.results.last())
        // The run is closed before the repository is shut down and the user logged out.
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
