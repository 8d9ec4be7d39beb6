/*
 * Tests the buying options handler, built by hand with the session's item list and registry
 * repository and run under SheetHost, an overlay host that draws nothing. Opening an item by id
 * makes the handler show the sheet, which the test receives from the host's channel. Parent events
 * sent through the sheet's params are then checked against the navigator, the snackbar state and
 * the compare factory's record. Answers sent to the host complete the show call the handler is
 * suspended in, which is how a sheet's result reaches the handler.
 */
package st.babyli.babylist.itemdetails

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.activity.ComponentActivity
import android.os.Looper
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayHost
import com.slack.circuit.overlay.OverlayHostData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsOverlay
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsPresenter
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen
import st.babyli.babylist.feature.registry.offers.OffersEvent
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState.RegistryOffersParentEvent
import st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BLSnackbarVisuals
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ResultChannel
import unnamed.SimpleState

/**
 * Buying options: an item of the registry opens its buying options sheet, built as the
 * activity component builds the opener (case 123); the sheet's edit event opens the edit screen,
 * an item added to the cart shows the snackbar, seeing the alternatives opens them, and the compare
 * versions banner opens the compare sheet for the item's newer version.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryOffersSheetTest {
    /**
     * One server is shared by all tests of the class; separate sign-ups keep their data apart.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * Snapshot writes and main looper work are flushed before the database is forgotten, so
     * nothing still queued runs against it afterward.
     */
    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    /** Hands each sheet shown to the test and closes it with the answer the test gives. */
    private class SheetHost : OverlayHost {
        /**
         * Both channels are unlimited, so sending never suspends; only waiting for an answer does.
         */
        val shown = Channel<Overlay<*>>(Channel.UNLIMITED)
        val answers = Channel<Any>(Channel.UNLIMITED)
        /**
         * The host always reports no current overlay, since nothing is drawn.
         */
        override val currentOverlayData: OverlayHostData<Any>? = null

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result {
            shown.send(overlay)
            return answers.receive() as Result
        }
    }

    @Test
    fun anItemOpensItsSheetAndTheSheetsEventsLeadOn() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "sheila.sheet@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        items.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Bouncer", productId = 102)).getOrThrow()
        items.loadFirstPage()
        val item = items.saveItemOffers(items.getItems()!!.single(), mapOf("url" to "https://other-store.example/bouncer"))
            .getOrThrow()
        // The refresh gives the registry repository the item together with its saved offer.
        registries.refreshRegistry().getOrThrow()

        // The test's overlay host does not draw the sheet, so its presenters are never made.
        val sheets = object : RegistryOffersOverlayContent.Factory, RegistryOffersPresenter.PresenterFactory, SimilarItemsPresenter.Factory {
            override fun create(screen: RegistryOffersScreen, parentState: RegistryOffersParentState, scope: BLSnackbarVisuals?) =
                RegistryOffersOverlayContent(screen, parentState, scope, this, this)
            override fun create(screen: RegistryOffersScreen): RegistryOffersPresenter = error("not drawn")
            override fun create(screen: SimilarItemsScreen): SimilarItemsPresenter = error("not drawn")
        }
        val snackbars = SimpleState()
        // Collects every compare screen the factory is asked for, so the test can check the
        // versions passed.
        val compared = mutableListOf<CompareProductVersionsScreen>()
        val compareSheets = object : CompareProductVersionsOverlay.OverlayFactory, CompareProductVersionsPresenter.PresenterFactory {
            override fun create(screen: CompareProductVersionsScreen) = CompareProductVersionsOverlay(screen, this).also { compared += screen }
            override fun create2(onEvent: com.slack.circuit.overlay.OverlayNavigator<CompareProductVersionsOverlay.Action>,
                screen: CompareProductVersionsScreen): CompareProductVersionsPresenter = error("not drawn")
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Built as unnamed/RegistryOffersOverlayHandlerFactoryImpl builds it.
        val handler = RegistryOffersOverlayHandler(EventLocation.CHECKLIST, EventLocation.BUYING_OPTIONS_MODAL, registries,
            sheets,
            ResultChannel(), ResultChannel(), ResultChannel(), snackbars, DialogHost(), items, DeeplinkNavigator(activity),
            component.stringResolver(), CompareProductVersionsNavigator(compareSheets))
        val host = SheetHost()
        // The navigator's root screen only gives the back stack a start; the test checks what gets
        // pushed above it.
        val navigator = RecordingNavigator(RegistryOffersScreen(0, "", "", false, EventLocation.CHECKLIST, EventLocation.CHECKLIST))
        // Adding a fresh Job replaces runBlocking's, so work left in this scope does not keep the
        // test from returning, and scope.cancel() at the end stops it.
        val scope = CoroutineScope(coroutineContext + Job())
        val run = PresenterRun(this) {
            CompositionLocalProvider(LocalOverlayHost provides host) { handler.initContent(navigator, scope) }
        }
        // Waiting for any state ensures initContent has been composed before the item is opened.
        run.awaitState { true }

        handler.openItemById(item.id, scope)
        // The timeout stops the test from hanging if the sheet is never shown.
        val sheet = withTimeout(10_000) { host.shown.receive() } as RegistryOffersOverlayContent
        assertEquals(listOf(item.id, "Bouncer"), listOf(sheet.screen.regItemId, sheet.screen.title))
        // The sheet carries the second event location given to the handler, not the first.
        assertEquals(EventLocation.BUYING_OPTIONS_MODAL, sheet.screen.offersEventLocation)

        val offer = item.productOffers.single()
        sheet.params.sendEvent(RegistryOffersParentEvent.OpenEditBuyingOffers(item, offer))
        // Checked with no wait, so the edit screen is pushed before sendEvent returns.
        assertEquals(EditBuyingOptionScreen(item, offer), navigator.peek())

        sheet.params.sendEvent(RegistryOffersParentEvent.AddedToCart(item))
        // The snackbar is shown asynchronously, hence the wait before reading its visuals.
        run.awaitState { snackbars.snackbarHostState.currentSnackbarData != null }
        assertEquals("Bouncer", (snackbars.snackbarHostState.currentSnackbarData!!.visuals as BLSnackbarVisuals).title)

        // Answering the sheet's pending show is how the handler learns the user chose to see
        // alternatives.
        host.answers.send(OffersEvent.ViewAlternatives)
        run.awaitState { navigator.peek() is RegItemSimilarItemsDetailsScreen }
        assertEquals(item.id, (navigator.peek() as RegItemSimilarItemsDetailsScreen).regItemId)

        // The banner's compare versions (an item whose product has a newer version) opens the compare sheet.
        sheet.params.sendEvent(RegistryOffersParentEvent.ShowCompareProductVersions(item.copy(transitionReplacementProductId = 205)))
        assertTrue(withTimeout(10_000) { host.shown.receive() } is CompareProductVersionsOverlay)
        // The compare screen gets the item's product as the old one, the replacement as the new
        // one and the item's id as the old order item.
        assertEquals(listOf(item.productId, 205, item.id), compared.single().let { listOf(it.oldProductId, it.newProductId, it.oldOrderItemId) })
        // Answering the compare sheet ends its pending show before the scope is cancelled.
        host.answers.send(CompareProductVersionsOverlay.Action.Dismiss)
        scope.cancel()
        run.close()
        items.shutdown()
        component.authRepository.get().logOut()
    }
}
