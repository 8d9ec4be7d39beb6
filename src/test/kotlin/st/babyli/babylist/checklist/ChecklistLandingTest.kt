/*
 * Runs RegistryChecklistLandingPresenter for a new registry's checklist against one ApiServer
 * shared by the class, providing a remembered overlay host to the composition. The checklist view
 * model is shared: the test changes a subcategory through it directly and waits for the
 * presenter's state to follow. It then sends filter and category events and reads the recording
 * navigator's stack. Counts are checked at each step, so the expected numbers follow the checklist
 * the server gives a new registry.
 */
package st.babyli.babylist.checklist

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.rememberOverlayHost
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.placements.BannerAdPresenter
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingPresenter
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen.Event
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.AdventureEligibility
import unnamed.AnalyticsEvents
import unnamed.ChecklistFilter
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ErrorData

/**
 * Checklist: the landing reads the registry's checklist from the API server stand-in,
 * counts each category's done subcategories, filters to the baby essentials and opens a category.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistLandingTest {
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
    fun theLandingCountsDoneSubcategoriesFiltersAndOpensACategory() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cleo.checklist@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Cleo's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val app = RuntimeEnvironment.getApplication()
        val checklist = component.registryChecklistViewModel.get()
        val tracker = EventTracker.Provider2.getInstance()
        val screen = RegistryChecklistLandingScreen(AnalyticsEvents.EventLocation.CHECKLIST)
        val navigator = RecordingNavigator(screen)
        val presenter = RegistryChecklistLandingPresenter(
            screen, navigator, AdventureEligibility(component.userV3Repository.get(), registries, Dispatchers.IO),
            checklist, component.homeItemsLoader.get(), TestSession.errorReporter(MutableSharedFlow<ErrorData>(replay = 1)),
            component.userPreferences.get(), tracker, DialogHost(),
            BannerAdPresenter.Factory { BannerAdPresenter(it, component.placementsRepo.get(), DeeplinkNavigator(app), registries, tracker) },
        )
        var state: RegistryChecklistLandingScreen.State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides rememberOverlayHost()) { state = presenter.present() }
        }

        // Waits for all three categories, since earlier states can hold fewer or none.
        run.awaitState { state?.categories?.size == 3 }
        val all = state!!
        assertEquals(listOf("Gear", "Nursery", "Feeding & Diapering"), all.categories.map { it.name })
        // Two subcategories each: 3 × 2 = 6, which matches the item count two lines down.
        assertEquals(listOf(2, 2, 2), all.categories.map { it.subcategoriesCount })
        assertEquals(0, all.completedSubcategoriesCount)
        assertEquals(6, all.itemCount)

        // Checking a subcategory off is saved and counted under its parent.
        checklist.updateCategory(1, true, null).getOrThrow()
        run.awaitState { state!!.completedSubcategoriesCount == 1 }
        val checked = state!!
        // Gear now counts 1 of its 2 subcategories done.
        assertEquals(1, checked.categories.first { it.name == "Gear" }.subcategoriesCompletedCount)

        // The baby filter counts the essentials only (the monitor is not one).
        checked.eventSink(Event.FilterSelected(ChecklistFilter.BABY))
        run.awaitState { state!!.selectedFilter == ChecklistFilter.BABY }
        val baby = state!!
        // The baby filter drops one subcategory: 6 - 1 = 5, which leaves Nursery with 1.
        assertEquals(5, baby.itemCount)
        assertEquals(1, baby.categories.first { it.name == "Nursery" }.subcategoriesCount)

        // The unknown id 999 pushes nothing; only 102 adds a screen, so the stack ends at two
        // entries.
        baby.eventSink(Event.CategoryClicked(999))
        baby.eventSink(Event.CategoryClicked(102))
        val opened = navigator.stack.last() as RegistryChecklistCategoryScreen
        assertEquals("Nursery", opened.category.name)
        assertEquals(2, navigator.stack.size)
        // The opened screen carries the full category, including the crib.
        assertTrue(opened.category.allSubcategories.any { it.name == "Crib" })
        run.close()
        // The view models are shut down before the session is logged out.
        checklist.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
