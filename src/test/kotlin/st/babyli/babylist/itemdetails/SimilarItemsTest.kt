/*
 * Creates a registry, adds product 101 to it and runs SimilarItemsPresenter for that item over the
 * loaded item list. The presenter gets a SimilarItemsParentState whose callback appends each event
 * to opened, so what the presenter tells its host can be asserted directly. The flow is: load,
 * show exactly one alternative, click view alternatives, and the host receives ViewAlternatives
 * carrying the item's id.
 */
package st.babyli.babylist.itemdetails

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen.SimilarItemsParentState
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession

/**
 * Similar items: an item's alternatives (other catalog products of its category, from the
 * API server stand-in's item list) show under the item, and asking to view them tells the host
 * which item they belong to.
 */
@RunWith(RobolectricTestRunner::class)
class SimilarItemsTest {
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
    fun anItemsAlternativesShowAndAreOpenedForThatItem() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sam.similar@example.com")
        val registries = component.registryRepo.get()
        // createRegistry and refreshRegistry are both unwrapped, so a failed create or refresh
        // stops the test before any item is added.
        val registry = registries.createRegistry("Sam's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val list = component.regItemListViewModel.get()
        val stroller = list.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(productId = 101))
            .getOrThrow().regItem!!.id!!
        // The first page is loaded before the presenter is built, because the presenter receives
        // this same list.
        list.loadFirstPage()
        val opened = mutableListOf<SimilarItemsParentState.Event>()
        val presenter = SimilarItemsPresenter(SimilarItemsScreen(stroller), list)
        // Every event the presenter sends to its host is appended to opened.
        val run = PresenterRun(this) { presenter.present(SimilarItemsParentState { opened += it }) }

        // The stroller's other colour is the same product; the jogger is an alternative.
        val shown = run.awaitState { it.similarItems.isNotEmpty() }
        assertEquals(listOf("Trail Jogger Stroller"), shown.similarItems.map { it.title })
        shown.eventSink(SimilarItemsScreen.Event.ViewAlternativesClicked)
        // Comparing whole lists checks both that exactly one event was sent and that it carries
        // the item's id.
        assertEquals(listOf(SimilarItemsParentState.Event.ViewAlternatives(stroller)), opened)
        // The run is closed before the list and the repository it reads are shut down.
        run.close()
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
