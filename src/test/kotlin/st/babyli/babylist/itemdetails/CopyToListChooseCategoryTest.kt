/*
 * Tests CopyToListChooseCategoryPresenter against a class-wide ApiServer. A signed-up user has a
 * first registry and a newly created second one, and the registry list provider is refreshed to
 * know both. The navigator stack holds the details screen, then CopyToListScreen, then this
 * screen. The presenter runs inside a composition that supplies a View plus an always-resumed
 * lifecycle and back-dispatcher owner. Choosing the last category of the second registry must pop
 * both copy screens with the same result and leave one copy of the item in that category, with no
 * error reported.
 */
package st.babyli.babylist.itemdetails

import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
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
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen.ChooseCategoryEvent
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen.CopiedToListResult
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents
import unnamed.ErrorData

/**
 * Copy to list, second step: the categories of the registry chosen are the stand-in's;
 * choosing one adds a copy of the item there, and the flow returns to the item's details with the
 * registry copied to.
 */
@RunWith(RobolectricTestRunner::class)
class CopyToListChooseCategoryTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Supplies the lifecycle and back dispatcher the composition locals need; nothing here presses
     * back, so only its presence matters.
     */
    private val backOwner = object : OnBackPressedDispatcherOwner {
        // createUnsafe skips the main-thread checks LifecycleRegistry otherwise enforces, so the
        // state can be set to RESUMED while the test object is constructed.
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
    fun choosingACategoryCopiesTheItemThereAndReturnsToTheDetails() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cole.category@example.com")
        val registries = component.registryRepo.get()
        val first = registries.awaitRegistryLoad().getOrThrow()
        // The copy's target, created after the first registry has loaded.
        val second = registries.createRegistry("Cole's second list", null, "expecting", null, null, null).getOrThrow()
        val lists = component.registryListProvider.get()
        // Refreshed before the presenter is built so the new registry is already among the lists
        // it reads.
        lists.refresh().getOrThrow()
        // Built locally only; the test never adds it to the server, and its id 52 matches the
        // details screen at the bottom of the stack.
        val item = RegItem(id = 52, title = "Night light", totalQuantity = 2)
        val details = RegItemDetailsScreen.Edit(52, AnalyticsEvents.EventLocation.NONE)
        val screen = CopyToListChooseCategoryScreen(second.id, item, AnalyticsEvents.EventLocation.NONE)
        // Stack from bottom to top: details, CopyToListScreen for the first registry, this screen;
        // two pops lead back to details.
        val navigator = RecordingNavigator(details).apply {
            goTo(CopyToListScreen(item, first.id, AnalyticsEvents.EventLocation.NONE))
            goTo(screen)
        }
        val itemList = component.regItemListViewModel.get()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = CopyToListChooseCategoryPresenter(
            navigator, screen, itemList, lists, TestSession.errorReporter(errors), component.eventTracker.get(),
        )
        val run = PresenterRun(this) {
            var state: CopyToListChooseCategoryScreen.ChooseCategoryState? = null
            // The state is captured from inside CompositionLocalProvider, whose content runs
            // during the same composition, so it is set before the next line reads it.
            CompositionLocalProvider(LocalView provides View(RuntimeEnvironment.getApplication()), LocalLifecycleOwner provides backOwner, LocalOnBackPressedDispatcherOwner provides backOwner) { state = presenter.present() }
            state!!
        }

        // Categories come from the server, so the run waits until the list is non-empty.
        val shown = run.awaitState { it.categories.isNotEmpty() }
        assertEquals("Cole's second list", shown.title)
        // Any category serves; the last one is chosen and its id checked against the stored copy.
        val category = shown.categories.last()

        shown.eventSink(ChooseCategoryEvent.Select(category.id))
        // Done once saving has ended and the details screen is on top again.
        run.awaitState { !it.isSaving && navigator.peek() == details }
        // Both screens of the copy flow are closed, each handed the registry copied to.
        assertEquals(List(2) { CopiedToListResult(second.id, "Cole's second list") }, navigator.results)
        // The new registry is the user's current one, whose items the stand-in lists.
        val copies = itemList.regItemApi.getRegItems(25).getOrThrow().regItems.orEmpty()
        // Exactly one item is listed: the copy, titled as the item and placed in the chosen
        // category.
        assertEquals(listOf("Night light" to category.id), copies.map { it.title to it.categoryId })
        assertEquals(0, errors.replayCache.size)
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
