/*
 * Drives the choose-category overlay presenter for one item against a live ApiServer. An item is
 * added to a fresh registry through the list view model. The test then finds the item's own
 * category and another one in the repository's copy of the registry. The OverlayNavigator lambda
 * records each output in order. Choosing the item's own category must add Dismiss at once.
 * Choosing the other must add ItemMovedToCategory(target) once loading ends. Reloading the first
 * page then shows the item under the target category's id.
 */
package st.babyli.babylist.registry

import com.slack.circuit.overlay.OverlayNavigator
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
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlay.Output
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlayPresenter
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlayScreen
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlayScreen.Event
import st.babyli.babylist.model.AddItemSource
import unnamed.ErrorData

/**
 * Organise: the choose-category sheet moves an item to another of the registry's
 * categories on the API server stand-in; choosing its own category only closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MoveItemToCategoryTest {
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
    fun choosingAnotherCategoryMovesTheItemAndItsOwnCategoryOnlyCloses() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "omar.organize@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Omar's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val list = component.regItemListViewModel.get()
        list.loadFirstPage()
        // Adds one item through the view model; its categoryId picks own and target below.
        val crib = list.addItem(AddItemSource.WEB, null, 107, 1, false, null).getOrThrow()
        val categories = registries.getRegistry2()!!.categories
        val own = categories.first { it.id == crib.categoryId }
        // Needs the new registry to have at least two categories; first throws otherwise.
        val target = categories.first { it.id != crib.categoryId }
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val outputs = mutableListOf<Output>()
        val presenter = OrganizeItemsChooseCategoryOverlayPresenter(
            OrganizeItemsChooseCategoryOverlayScreen(crib), OverlayNavigator { outputs += it },
            registries, list, TestSession.errorReporter(errors),
        )
        val run = PresenterRun(this) { presenter.present() }

        val sheet = run.awaitState { it.categories.isNotEmpty() }
        // The sheet preselects the item's category by its index in the same list order the
        // repository gives.
        assertEquals(categories.indexOf(own), sheet.currentCategoryIndex)
        sheet.eventSink(Event.CategorySelected(own))
        // Checked right after the event with no wait, so the Dismiss must already be recorded when
        // eventSink returns.
        assertEquals(listOf<Output>(Output.Dismiss), outputs)

        sheet.eventSink(Event.CategorySelected(target))
        // Waits for the second output and for the move request to stop loading.
        run.awaitState { outputs.size == 2 && !it.loading }
        assertEquals(Output.ItemMovedToCategory(target), outputs[1])
        // Reloads so the list reflects the server after the move; single() also fails if the item
        // appears more than once.
        list.loadFirstPage()
        assertEquals(target.id, list.getItems()!!.single().categoryId)
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
