/*
 * Lists a checklist subcategory's registry items through
 * RegistryChecklistCategoryRegItemsPresenter, after two items are added to a new account's
 * registry on one ApiServer shared by the class. The screen's id list repeats the mattress and
 * names an id that is not on the registry. The rows must come out as one count header plus each
 * existing item once, in list order. The state is then drawn with the screen's Ui factory so that
 * clicks go through the real UI: a card's tap reaches the registry offers handler, whose sheet
 * SheetHost catches, and Edit pushes the item details screen.
 */
package st.babyli.babylist.checklist

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsOverlay
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import kotlinx.coroutines.channels.Channel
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
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsPresenter
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen.RegItemEvent
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen.State
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsUiFactory
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState
import st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.Drawn
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BLSnackbarVisuals
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.RegItem as ChecklistRegItem
import unnamed.ResultChannel
import unnamed.SimpleState
import unnamed.StringFormatter

/**
 * Checklist, a subcategory's registry items: the items the subcategory names are listed
 * in its order under a count header; drawn, a card opens the item's buying options sheet, edit
 * opens the item's details; back leaves.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistRegItemsTest {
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

    /** Hands each sheet shown to the test; the sheet stays open. */
    private class SheetHost : OverlayHost {
        /**
         * Unlimited capacity lets show send without waiting for the test to receive.
         */
        val shown = Channel<RegistryOffersOverlayContent>(Channel.UNLIMITED)
        override val currentOverlayData: OverlayHostData<Any>? = null

        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            // Any other overlay type fails here with a ClassCastException.
            shown.send(overlay as RegistryOffersOverlayContent)
            // Receiving from a new channel that nobody sends to suspends until the calling
            // coroutine is cancelled, which keeps the sheet open.
            return Channel<Result>().receive()
        }
    }

    @Test
    fun listsTheSubcategorysItemsAndOpensThem() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "cleo.checklist@example.com")
        val registries = component.registryRepo.get()
        // Waits for the account's registry to load; its id is where the items are added.
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        // Both items are added straight through the item API, so they reach the view model only
        // through the loads that follow.
        listOf("Crib" to 101, "Mattress" to 102).forEach { (title, product) ->
            items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = title, productId = product)).getOrThrow()
        }
        // Loads the items and refreshes the registry so both hold the new items before the
        // presenter starts.
        items.loadFirstPage()
        registries.refreshRegistry().getOrThrow()
        // Sorting by title fixes the order, Crib before Mattress, whatever order the API returned.
        val (crib, mattress) = items.getItems()!!.sortedBy { it.title }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val deeplinks = DeeplinkNavigator(activity)
        // The sheet is not drawn, so its presenters are never made.
        val sheets = object : RegistryOffersOverlayContent.Factory, RegistryOffersPresenter.PresenterFactory, SimilarItemsPresenter.Factory {
            override fun create(screen: RegistryOffersScreen, parentState: RegistryOffersParentState, scope: BLSnackbarVisuals?) =
                RegistryOffersOverlayContent(screen, parentState, scope, this, this)
            override fun create(screen: RegistryOffersScreen): RegistryOffersPresenter = error("not drawn")
            override fun create(screen: SimilarItemsScreen): SimilarItemsPresenter = error("not drawn")
        }
        val snackbars = SimpleState()
        val offers = object : RegistryOffersOverlayHandler.Factory {
            // The handler gets the shared registries, items, snackbar state and deeplinks, plus
            // three fresh result channels that nothing reads here.
            override fun create(registryFlow: EventLocation, dialogState: EventLocation) =
                RegistryOffersOverlayHandler(registryFlow, dialogState, registries, sheets, ResultChannel(), ResultChannel(),
                    ResultChannel(), snackbars, DialogHost(), items, deeplinks, component.stringResolver(),
                    CompareProductVersionsNavigator(object : CompareProductVersionsOverlay.OverlayFactory {
                        // Throws if the compare overlay is ever requested.
                        override fun create(screen: CompareProductVersionsScreen): CompareProductVersionsOverlay = error("not shown")
                    }))
        }
        // Ids as the subcategory lists them: the mattress first, once, and an item no longer on the registry.
        val screen = RegistryChecklistCategoryRegItemsScreen("Sleep",
            listOf(ChecklistRegItem(mattress.id, ""), ChecklistRegItem(crib.id, ""), ChecklistRegItem(mattress.id, ""), ChecklistRegItem(999_999, "")))
        val navigator = RecordingNavigator(screen)
        // Built as unnamed/RegistryChecklistCategoryRegItemsPresenterFactoryImpl builds it.
        val presenter = RegistryChecklistCategoryRegItemsPresenter(screen, navigator, component.stringResolver(), items, registries,
            StringFormatter(), component.featureFlagsRepo.get(), component.cartManager.get(), deeplinks, snackbars,
            component.eventTracker.get(), offers)
        val host = SheetHost()
        var state: State? = null
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides host) { state = presenter.present() }
        }

        // Three rows: the header plus the two known items.
        run.awaitState { state != null && state!!.rows.size == 3 }
        val rows = state!!.rows
        assertEquals("Sleep", state!!.categoryName)
        // The header counts the distinct known items, 2, not the four ids given.
        assertEquals(State.Row.HeaderRow("2 items"), rows[0])
        assertEquals(listOf("Mattress", "Crib"), rows.drop(1).map { (it as State.Row.RegItemRow).regItemState.title })

        // Drawn by its Ui factory, the crib's card opens its sheet and the first card's edit (the mattress's) its details.
        val drawn = Drawn(RegistryChecklistCategoryRegItemsUiFactory(), screen, state!!)
        drawn.clickText("Crib")
        // The sheet is shown from a coroutine, so the test waits up to ten seconds for the host to
        // receive it.
        val sheet = withTimeout(10_000) { host.shown.receive() }
        // The sheet's screen carries the clicked card's id and title.
        assertEquals(listOf(crib.id, "Crib"), listOf(sheet.screen.regItemId, sheet.screen.title))

        drawn.clickText("Edit")
        // Edit pushes the details screen in edit mode, tagged with the checklist-category
        // location.
        assertEquals(RegItemDetailsScreen.Edit(mattress.id, EventLocation.CHECKLIST_CATEGORY), navigator.peek())
        state!!.eventSink(RegItemEvent.BackPressed)
        // Back pops to the list screen.
        assertEquals(screen, navigator.peek())
        run.close()
        // Both view models are shut down before the session is logged out.
        items.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
