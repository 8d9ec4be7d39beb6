/*
 * Adds product 101 to a signed-up registry on the local ApiServer, then drives the similar-items
 * details presenter for that item through PresenterRun and the screen's Compose Ui in a
 * Robolectric activity. Each step takes its eventSink from the state that passed the previous
 * awaitState, so the steps must run in this order: load, refused save, card tap, save, confirm,
 * result. The Ui is drawn once from the refused state, and its card click has to reach the
 * presenter, because the next wait needs a selected item. The test ends by reloading the item list
 * from the server and checking the item's product and the error flow.
 */
package st.babyli.babylist.itemdetails

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.ui.Ui
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsPresenter
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen.Event
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsUiFactory
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.RegistryChange

/**
 * Similar items: an out-of-stock item's alternatives load from the catalog; saving asks for
 * a choice first (made on the screen's Ui), then a confirmation, and the item is replaced on the
 * API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ReplaceWithSimilarItemTest {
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
    fun anAlternativeIsChosenConfirmedAndReplacesTheItem() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rita.replace@example.com")
        val registries = component.registryRepo.get()
        // getOrThrow stops the test here if the registry failed to load, before an item is added
        // to it.
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val list = component.regItemListViewModel.get()
        // Both ids are unwrapped with !!, so a response without a regItem or an id fails at this
        // line rather than later.
        val stroller = list.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(productId = 101))
            .getOrThrow().regItem!!.id!!

        // As the activity component builds it (RegItemSimilarItemsDetailsPresenterFactoryImpl).
        val screen = RegItemSimilarItemsDetailsScreen(stroller, 101, "City Glide Stroller", null,
            StockStatus(StockStatus.Availability.OutOfStock, "Out of stock"), 0, false)
        val navigator = RecordingNavigator(screen)
        // With replay = 1, an emitted error stays in replayCache, so the final check that the
        // cache is empty proves no error was reported during the whole run.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = RegItemSimilarItemsDetailsPresenter(screen, navigator, component.productRepository.get(), list, registries,
            DeeplinkNavigator(RuntimeEnvironment.getApplication()), TestSession.errorReporter(errors), component.eventTracker.get())
        val run = PresenterRun(this) { presenter.present() }
        // The predicate also requires a non-empty list, so the title assertion never reads a state
        // whose alternatives have not arrived.
        val shown = run.awaitState { !it.isLoading && it.similarItems.isNotEmpty() }
        assertEquals(listOf("Trail Jogger Stroller"), shown.similarItems.map { it.title })
        assertEquals("Out of stock", shown.outOfStockText?.text)
        // Saving with no alternative chosen is expected to be refused: the next wait is for
        // showSaveError.
        shown.eventSink(Event.SaveClicked)
        val refused = run.awaitState { it.showSaveError }
        // The screen's Ui draws the alternatives; tapping one's card chooses it.
        @Suppress("UNCHECKED_CAST")
        val ui = SimilarItemsUiFactory().create(screen, CircuitContext.EMPTY) as Ui<RegItemSimilarItemsDetailsScreen.State>
        // setup() takes the activity through create, start and resume, so setContent has a window
        // to attach to.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ui.Content(refused, Modifier) }
        // Idling the main looper lets Compose compose and lay out the Ui before its semantics tree
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The casts assume the content frame's first child holds a ViewGroup whose first child is
        // the Compose root; a different hierarchy fails here with ClassCastException.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Collects every clickable node whose Text values include the alternative's title,
        // searching the whole tree recursively. The single() below fails if no card or more than
        // one card matches.
        fun cards(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config &&
                "Trail Jogger Stroller" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }) +
                node.children.flatMap { cards(it) }
        // The OnClick action is invoked directly; action!! throws if the node's click action
        // carries no function.
        cards(root.semanticsOwner.rootSemanticsNode).single().config[SemanticsActions.OnClick].action!!()
        // A selection must also clear the save error before the second save is sent, so this save
        // goes on to the confirmation dialog.
        run.awaitState { it.selectedItemId != null && !it.showSaveError }.eventSink(Event.SaveClicked)
        run.awaitState { it.showDialog }.eventSink(Event.ConfirmReplaceClicked)
        run.awaitState { navigator.results.isNotEmpty() }

        // single() requires exactly one navigation result, and the cast fails unless that result
        // is an ItemReplaced.
        assertEquals("Trail Jogger Stroller", (navigator.results.single() as RegistryChange.ItemReplaced).item.title)
        // The list is reloaded so findItemById reads the item as the server now stores it, which
        // should be product 103 after the replacement.
        list.loadFirstPage()
        assertEquals(103, list.findItemById(stroller)?.productId)
        assertEquals(0, errors.replayCache.size)
        // The presenter run is closed first, then the list and the repository are shut down, and
        // the session is logged out last.
        run.close()
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
