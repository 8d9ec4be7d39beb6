/*
 * Exercises RegistryChecklistCategoryPresenter for the Nursery category of a new registry's
 * checklist, with one ApiServer started for the class. The test waits for the checklist view
 * model's own first load before presenting. It then works each subcategory's dropdown menu in two
 * steps, opening it and then picking an option, and waits after each step for the state to show
 * the change. Marking done and hiding go through the view model to the server. The completion text
 * and the hidden-row section are read back from the presenter state.
 */
package st.babyli.babylist.checklist

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.healthbanner.HealthBannerPresenter
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryPresenter
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen.Event
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen.State
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeeplinkNavigator
import unnamed.DropdownMenuState.DropdownMenuEvent
import unnamed.ErrorData
import unnamed.SimpleState

/**
 * Checklist, a category: the category's subcategories with their menus; marking one done
 * and hiding one are saved to the API server stand-in, a hidden one comes back, and adding an item
 * opens the add-item screen for the subcategory.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistCategoryTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Binds the Room invalidation service before each test, ahead of any database use.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Applies snapshot writes and drains the main looper before the database is forgotten, so
        // queued presenter work does not touch a dropped database.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /**
     * Name and done-flag pairs for the visible subcategory rows, skipping rows of other kinds.
     */
    private fun State.rowNames() =
        rows.filterIsInstance<State.Row.CategoryRow>().map { it.subcategory.name to it.subcategory.isComplete }

    /**
     * The first row whose subcategory has this name, paired with its menu state; throws
     * NoSuchElementException when no row matches.
     */
    private fun State.menu(name: String) =
        rows.filterIsInstance<State.Row.CategoryRow>().first { it.subcategory.name == name }.let { it.subcategory to it.dropdownMenuState }

    @Test
    fun marksDoneHidesAndUnhidesSubcategoriesAndAddsAnItem() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "nia.category@example.com")
        val registries = component.registryRepo.get()
        // Creating a registry gives the account the checklist the later steps read; getOrThrow
        // stops the test on failure.
        registries.createRegistry("Nia's registry", null, "expecting", "2027-04-01", null, null).getOrThrow()
        // A new baby registry makes the checklist load itself (on its own scope); its answer is
        // awaited, so it cannot land over the changes below.
        val checklist = component.registryChecklistViewModel.get()
        // Waits up to ten seconds for the first Success from the checklist state flow.
        val loaded = withTimeout(10_000) { checklist.checklistState.first { it is DataResult.Success } }
        // Category 102 is the Nursery, and it is passed in as the screen's category.
        val nursery = loaded.getValueOrNull()!!.categories.first { it.id == 102 }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val deeplinks = DeeplinkNavigator(activity)
        val tracker = component.eventTracker.get()
        val banners = object : HealthBannerPresenter.Factory {
            override fun create(screen: HealthBannerScreen, onDismiss: () -> Unit) = HealthBannerPresenter(
                screen, onDismiss, deeplinks, tracker, component.stringResolver(),
                HomeNoticesMapper(component.homeItemsLoader.get()), component.featureFlagsRepo.get(),
            )
        }
        val screen = RegistryChecklistCategoryScreen(nursery, EventLocation.CHECKLIST)
        val navigator = RecordingNavigator(screen)
        val presenter = RegistryChecklistCategoryPresenter(
            screen, navigator, checklist, component.configRepository.get(), deeplinks,
            TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1)), tracker, SimpleState(),
            component.stringResolver(), banners, component.featureFlagsRepo.get(),
        )
        var state: State? = null
        val run = PresenterRun(this) { state = presenter.present() }

        // The first emitted state is enough to read the rows.
        run.awaitState { state != null }
        assertEquals(listOf("Crib" to false, "Baby Monitor" to false), state!!.rowNames())
        // The completion text counts done subcategories over the visible ones: 0 of 2.
        assertEquals("0 of 2 done", state!!.completionText)

        // The crib's menu marks it done; the server keeps it.
        val (crib, cribMenu) = state!!.menu("Crib")
        // The menu must be open before an option is clicked, so the click is sent only after the
        // state shows it expanded.
        cribMenu.eventSink(DropdownMenuEvent.OpenMenu(crib))
        run.awaitState { state!!.menu("Crib").second.expanded }
        cribMenu.eventSink(DropdownMenuEvent.OnClickItem(RegistryChecklistCategoryPresenter.MARK_COMPLETE_OPTION))
        // Waits on the text because the server round trip finishes after the event returns; with
        // the crib done it reads 1 of 2.
        run.awaitState { state!!.completionText == "1 of 2 done" }
        assertEquals(listOf("Crib" to true, "Baby Monitor" to false), state!!.rowNames())

        // Hiding the monitor lists it under the hidden header; unhiding brings it back.
        val (monitor, monitorMenu) = state!!.menu("Baby Monitor")
        monitorMenu.eventSink(DropdownMenuEvent.OpenMenu(monitor))
        run.awaitState { state!!.menu("Baby Monitor").second.expanded }
        monitorMenu.eventSink(DropdownMenuEvent.OnClickItem(RegistryChecklistCategoryPresenter.HIDE_OPTION))
        // Hiding reloads the checklist; the reload ends before the monitor is unhidden.
        run.awaitState { state!!.hiddenCategoryRows.isNotEmpty() && checklist.checklistState.value is DataResult.Success }
        // One Header counting one hidden subcategory, followed by the monitor under its id, 4.
        assertEquals(listOf(State.HiddenCategoryRow.Header(1), State.HiddenCategoryRow.HiddenCategory(4, "Baby Monitor")), state!!.hiddenCategoryRows)
        // Only the crib stays visible, still done.
        assertEquals(listOf("Crib" to true), state!!.rowNames())
        // Unhides by subcategory id, the same 4 shown in the hidden row.
        state!!.eventSink(Event.UnhideCategory(4))
        // Both conditions are needed: the hidden section must empty and both rows must be back.
        run.awaitState { state!!.hiddenCategoryRows.isEmpty() && state!!.rows.size == 2 }

        // With a pioneer flag on (the feed's, on by default), adding an item opens the checklist's
        // add-item screen for the subcategory.
        state!!.eventSink(Event.AddItem(crib))
        // Navigation happens within the event, so the add-item screen is on top right after it is
        // sent.
        assertEquals(RegistryChecklistAddItemScreen("Crib", "cribs", "crib"), navigator.peek())
        state!!.eventSink(Event.BackPressed)
        // Back pops to the category screen.
        assertEquals(screen, navigator.peek())
        run.close()
        // The view models are shut down before the session is logged out.
        checklist.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
