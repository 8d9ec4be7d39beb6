/*
 * Runs the item details category presenter against one ApiServer shared by the class, for an item
 * added to the registry's second category. The item list is loaded and pushed into the registry
 * repository with updateItems before the presenter starts, so the repository holds the item whose
 * category is read. Category choices are sent through state eventSinks. Opening a new category
 * shows up as a screen pushed on the RecordingNavigator.
 */
package st.babyli.babylist.itemdetails

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryPresenter
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryScreen.CategoryOption
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ResultChannel

/**
 * Item details, category: an item's category is selected with the registry's categories
 * to choose from; choosing another is a change to save, and the last option opens a new category.
 */
@RunWith(RobolectricTestRunner::class)
class ItemDetailsCategoryTest {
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
    fun theItemsCategoryIsSelectedAndAnotherIsAChange() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cleo.category@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        // Takes the new registry's first two categories; the item is added to the second and then
        // moved to the first. The destructuring needs the registry to have at least two.
        val (nursery, feeding) = registry.categories.take(2)
        val list = component.regItemListViewModel.get()
        val item = list.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Bottle warmer", categoryId = feeding.id))
            .getOrThrow().regItem!!
        list.loadFirstPage()
        registries.updateItems(list.getItems()!!)

        // As the activity component builds it (ItemDetailsCategoryPresenterFactoryImpl).
        val screen = ItemDetailsCategoryScreen(item.id, null, EventLocation.REGISTRY)
        // The screen is built from the item's id, null for its second value and the registry
        // location.
        val navigator = RecordingNavigator(screen)
        val presenter = ItemDetailsCategoryPresenter(screen, navigator, registries, component.stringResolver(), ResultChannel())
        val run = PresenterRun(this) { presenter.present() }
        // Waits until the item's own category is selected; nothing has changed yet, so saving
        // stays off.
        val shown = run.awaitState { it.selectedCategoryOption?.id == feeding.id }
        assertFalse(shown.canSaveChanges)
        assertTrue(shown.canChangeCategory)
        // The options are the registry's categories in order, followed by one last option for a
        // new category.
        assertEquals(registry.categories.map { it.title }, shown.categoryOptions.dropLast(1).map { it.name })
        shown.eventSink(ItemDetailsCategoryScreen.Event.CategorySelected(CategoryOption.ExistingCategoryOption(nursery)))
        val changed = run.awaitState { it.selectedCategoryOption?.id == nursery.id }
        assertTrue(changed.canSaveChanges)
        // Choosing the last option opens the category editor with no category instead of selecting
        // anything.
        changed.eventSink(ItemDetailsCategoryScreen.Event.CategorySelected(changed.categoryOptions.last() as CategoryOption.NewCategoryOption))
        // peek reads the top screen without removing it.
        assertEquals(EditCategoryScreen(null), navigator.peek())
        run.close()
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
