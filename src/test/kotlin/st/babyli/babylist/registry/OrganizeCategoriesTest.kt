/*
 * Drives the organize-categories presenter against a live local API server. A new user's registry
 * gets one extra category and three items, two of them filed in it. PresenterRun then composes the
 * presenter frame by frame inside an overlay host that confirms every dialog. The test compares
 * the shown categories with the refreshed registry, clicks the category to check navigation, and
 * deletes it, checking both the state and the server. Before each test Room's invalidation service
 * is bound, and after it the app database is dropped.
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
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryPresenter
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen.Event
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen
import unnamed.BottomAlertOverlay
import unnamed.DialogHost
import unnamed.ErrorData
import unnamed.RegItemApi
import unnamed.StringResolver

/**
 * Organise the registry: the categories screen lists the active registry's categories in
 * their order, each holding its own items, as the API server stand-in holds them; a category
 * deleted after confirming leaves the list and the server.
 */
@RunWith(RobolectricTestRunner::class)
class OrganizeCategoriesTest {
    /**
     * One server process serves every test in the class. start runs before any test and stop runs
     * after the last, so the lateinit field is set before signUp reads its baseUrl.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Runs before each test so that the database's multi-instance invalidation binding finds a
     * service binder under Robolectric.
     */
    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * Drops the process-wide database object after each test so the next test's application opens
     * its own files.
     */
    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** Answers every dialog with what [answer] gives, and keeps the dialogs shown. */
    private class AnsweringOverlayHost(val answer: (Overlay<*>) -> Any) : OverlayHost {
        // Records every overlay passed to show, in call order; the test expects exactly one after
        // the delete.
        val shown = mutableListOf<Overlay<*>>()
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown += overlay
            // The cast is unchecked, so a wrong-typed answer fails where the presenter uses the
            // result, not here.
            return answer(overlay) as Result
        }
    }

    @Test
    fun listsEachCategoryWithItsItemsAndDeletesAConfirmedOne() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "ida.organize@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.createRegistry("Ida's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val nook = registries.registryApi.createCategory(
            registry.id, RegistryCategoriesRequest(RegistryCategoriesRequest.Category(title = "Reading nook")),
        ).getOrThrow().category!!
        // The category's id is used both to file items into it and to find it again in the
        // presenter's state.
        val nookId = nook.id!!
        val items = component.apiClient.get().create(RegItemApi::class.java)
        // Crib and Mobile go into the new category and Bottle gets a null category id, so the
        // category's expected titles are exactly Crib and Mobile.
        for ((title, categoryId) in listOf("Crib" to nookId, "Bottle" to null, "Mobile" to nookId)) {
            items.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = title, price = "10.00", url = "https://cradle.example/$title", quantity = 1, categoryId = categoryId)).getOrThrow()
        }
        // The refresh pulls the server's registry, with the new category and items, into the
        // repository so that held matches what the presenter reads.
        registries.refreshRegistry().getOrThrow()
        val held = registries.getRegistry2()!!

        val navigator = RecordingNavigator(OrganizeCategoryScreen)
        val host = AnsweringOverlayHost { BottomAlertOverlay.Event.PrimaryButtonClicked }
        // replay = 1 keeps the latest reported error, so the final replayCache check catches any
        // error raised during the run.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val app = RuntimeEnvironment.getApplication()
        val presenter = OrganizeCategoryPresenter(
            navigator, registries, TestSession.errorReporter(errors),
            app.getSharedPreferences("organize", 0), DialogHost(), StringResolver(app),
        )
        // The dialogs go to the overlay host of the screen the presenter runs in.
        var state: OrganizeCategoryScreen.State? = null
        val run = PresenterRun(this) { CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() } }

        run.awaitState { state != null }
        val shown = state!!
        // Expected pairs list the categories by position, each with its item titles sorted;
        // sorting on both sides makes item order within a category irrelevant.
        val expected = held.categories.sortedBy { it.position }.map { category ->
            category.title to held.items.filter { it.categoryId == category.id }.map { it.title }.sorted()
        }
        assertEquals(expected, shown.categories.map { it.title to it.regItems.map { item -> item.title }.sorted() })
        assertEquals(listOf("Crib", "Mobile"), expected.single { it.first == "Reading nook" }.second)
        assertTrue(shown.shouldShowPeekABooAnimation)

        val nookShown = shown.categories.single { it.id == nookId }
        // Clicking a category should push an OrganizeItemsScreen for its id onto the recording
        // navigator's stack.
        shown.eventSink(Event.CategoryClicked(nookShown))
        assertEquals(OrganizeItemsScreen(categoryId = nookId), navigator.peek())

        shown.eventSink(Event.DeleteCategoryClicked(nookShown))
        // Waiting for isLoading to clear as well means the delete has finished before the server
        // is queried below.
        run.awaitState { state!!.categories.none { it.id == nookId } && !state!!.isLoading }
        val afterDelete = state!!
        assertTrue(host.shown.single() is BottomAlertOverlay)
        // held was read before the delete and still counts the deleted category, so the state must
        // hold one fewer.
        assertEquals(held.categories.size - 1, afterDelete.categories.size)
        val onServer = registries.registryApi.getRegistry(registry.id).getOrThrow().registry!!
        assertTrue(onServer.categories.orEmpty().none { it.id == nookId })
        assertTrue(errors.replayCache.isEmpty())
        // The composition is closed before the repository it reads is shut down and the user
        // logged out.
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
