/*
 * Exercises the organize-items presenter for one category against a live local API server. The
 * test creates a category holding three of four new items, refreshes the registry, and composes
 * the presenter with PresenterRun under an overlay host that confirms every dialog. It checks the
 * initial order against the items' row values. It then moves the first item to the end, watching
 * the list change while loading and stay changed afterwards. Finally it deletes the new first item
 * and checks both the state and the server.
 */
package st.babyli.babylist.registry

import androidx.compose.runtime.CompositionLocalProvider
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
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
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.api.request.RegistryCategoriesRequest
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen.Event
import unnamed.BottomAlertOverlay
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.RegItemApi
import unnamed.ResultChannel
import unnamed.SimpleState
import unnamed.StringResolver

/**
 * Organise the registry: a category's items in their order, as the API server stand-in
 * holds them; a drag shows the new order at once and saves it; a confirmed delete takes the item
 * off the server and the list.
 */
@RunWith(RobolectricTestRunner::class)
class OrganizeItemsTest {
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
    fun forgetDatabase() = TestSession.forgetAppDb()

    /**
     * Answers every overlay with the primary-button event, so any confirmation the presenter shows
     * is accepted at once; the unchecked cast only fits overlays whose result type takes that
     * event.
     */
    private class ConfirmingOverlayHost : OverlayHost {
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result =
            BottomAlertOverlay.Event.PrimaryButtonClicked as Result
    }

    @Test
    fun showsTheCategorysItemsMovesOneAndDeletesAConfirmedOne() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "noor.organize@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.createRegistry("Noor's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val nookId = registries.registryApi.createCategory(
            registry.id, RegistryCategoriesRequest(RegistryCategoriesRequest.Category(title = "Reading nook")),
        ).getOrThrow().category!!.id!!
        val itemApi = component.apiClient.get().create(RegItemApi::class.java)
        // Crib, Mobile and Lamp go into the category and Bottle into none, so the category holds
        // three items.
        for ((title, categoryId) in listOf("Crib" to nookId, "Bottle" to null, "Mobile" to nookId, "Lamp" to nookId)) {
            itemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = title, price = "10.00", url = "https://cradle.example/$title", quantity = 1, categoryId = categoryId)).getOrThrow()
        }
        registries.refreshRegistry().getOrThrow()
        // The expected order puts the category's items by row, descending, so the item with the
        // highest row comes first.
        val inNook = registries.getRegistry2()!!.items.filter { it.categoryId == nookId }.sortedByDescending { it.row }.map { it.title }

        val app = RuntimeEnvironment.getApplication()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        // This view model is shut down at the end together with the repository.
        val list = component.regItemListViewModel.get()
        // The category-sheet lambda throws, so the test fails if the presenter ever asks for it.
        val presenter = OrganizeItemsPresenter(
            OrganizeItemsScreen(nookId), RecordingNavigator(OrganizeItemsScreen(nookId)), TestSession.errorReporter(errors),
            registries, list, component.userV3Repository.get(), app.getSharedPreferences("organize", 0),
            component.cartManager.get(), StringResolver(app), component.eventTracker.get(), SimpleState(), DialogHost(),
            { error("no category sheet") }, ResultChannel(), ResultChannel(), ResultChannel(),
        )
        var state: OrganizeItemsScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides ConfirmingOverlayHost()) { state = presenter.present() } }

        run.awaitState { state != null }
        // Checks the setup itself, so an empty filter result cannot pass the order check below.
        assertEquals(3, inNook.size)
        assertEquals(inNook, state!!.items.map { it.title })
        assertEquals("Reading nook", state!!.category.title)

        // Moving index 0 to index 2 in three items turns a, b, c into b, c, a.
        state!!.eventSink(Event.MoveItems(0, 2))
        // The state turns to loading with the new order already shown, before the save returns.
        run.awaitState { state!!.isLoading }
        assertEquals(listOf(inNook[1], inNook[2], inNook[0]), state!!.items.map { it.title })
        // Once the save has finished, the moved order must still hold.
        run.awaitState { !state!!.isLoading }
        assertEquals(listOf(inNook[1], inNook[2], inNook[0]), state!!.items.map { it.title })

        val gone = state!!.items.first()
        state!!.eventSink(Event.DeleteClicked(gone))
        // Waiting for loading to clear as well means the delete reached the server before it is
        // queried.
        run.awaitState { state!!.items.none { it.id == gone.id } && !state!!.isLoading }
        val onServer = registries.registryApi.getRegistry(registry.id).getOrThrow().registry!!
        assertTrue(onServer.items.orEmpty().none { it.id == gone.id })
        assertTrue(errors.replayCache.isEmpty())
        run.close()
        // The list view model and the repository are shut down after the composition stops reading
        // them.
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
