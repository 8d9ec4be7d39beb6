/*
 * Builds the buying options presenter directly from the session's dependencies and composes it
 * with a parent state that records each event it sends. The item gets two offers, one from the
 * registry shop and one from another store. The test checks that the first adds the item to the
 * server's cart and turns into a quantity picker, and that the second opens the store's page
 * through an intent. Closing the banner clears the visited offer, and no error may be reported
 * along the way.
 */
package st.babyli.babylist.itemdetails

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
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
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState.RegistryOffersParentEvent
import st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen.Event
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen.UiRegistryOffer.Action
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.ErrorData
import unnamed.ProductAvailabilitySubscriber

/**
 * Item details, buying options: an item's offers show as the activity component builds
 * the presenter (case 125); the shop's offer adds the item to the cart at the server and turns
 * into the quantity picker, another store's offer opens that store's page.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryOffersTest {
    /**
     * The server lives for the whole class; each test signs up its own user.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    /**
     * Snapshot writes and main looper work are settled before the database is forgotten.
     */
    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theShopsOfferAddsToTheCartAndAStoresOfferOpensItsPage() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "olga.offers@example.com")
        val registry = component.registryRepo.get().awaitRegistryLoad().getOrThrow()
        val items = component.regItemListViewModel.get()
        val api = items.regItemApi
        val itemId = api.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Car seat", productId = 101))
            .getOrThrow().regItem!!.id!!
        items.loadFirstPage()
        // The buying options are added as the add-buying-option form adds them.
        val withShop = items.saveItemOffers(items.getItems()!!.single(), mapOf("url" to "https://registry-shop.example/store/car-seat"))
            .getOrThrow()
        items.saveItemOffers(withShop, mapOf("url" to "https://other-store.example/car-seat")).getOrThrow()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // replay = 1 lets the final check read any reported error from replayCache.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = RegistryOffersPresenter(
            RegistryOffersScreen(itemId, "Car seat", "", true, EventLocation.BUYING_OPTIONS_MODAL, EventLocation.BUYING_OPTIONS_MODAL),
            items, DeeplinkNavigator(activity), component.cartManager.get(), component.eventTracker.get(),
            ProductAvailabilitySubscriber(component.Y1.get()), component.featureFlagsRepo.get(),
            TestSession.errorReporter(errors), component.stringResolver(), DeepLinkParser,
        )
        val sent = mutableListOf<RegistryOffersParentEvent>()
        // Every event the presenter sends to its parent is kept, so the cart click can be checked
        // to send exactly one.
        val parent = RegistryOffersParentState(false, null) { sent += it }
        val run = PresenterRun(this) { presenter.present(parent) }

        val shown = run.awaitState { it.offers.size == 2 }
        // The shop's offer shows as an add to cart and the other store's as a view, in the order
        // they were added.
        assertEquals(listOf(Action.AddToCart, Action.View), shown.offers.map { it.action })

        shown.eventSink(Event.OfferButtonClicked(shown.offers[0]))
        // Waits for loading to end as well, so the quantity picker reflects the finished cart
        // call.
        val inCart = run.awaitState { !it.isLoading && it.offers[0].action is Action.QuantityPicker }
        // The server's cart holds just product 101, the id the item was added with.
        assertEquals(listOf(101), component.cartManager.get().getCart()!!.cartItems.map { it.productId })
        assertEquals(itemId, (sent.single() as RegistryOffersParentEvent.AddedToCart).regItem.id)

        inCart.eventSink(Event.OfferRowClicked(inCart.offers[1].productOffer))
        val visited = run.awaitState { it.lastVisitedOfferId == inCart.offers[1].productOffer.id }
        // Robolectric records the activities the app starts; this takes the one the row click
        // started.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://other-store.example/car-seat", opened.dataString)

        visited.eventSink(Event.CloseBannerClicked(visited.offers[1].productOffer))
        // Closing the banner clears the visited offer id back to null.
        run.awaitState { it.lastVisitedOfferId == null }
        // An empty cache means nothing in the whole flow reported an error.
        assertEquals(0, errors.replayCache.size)
        run.close()
        items.shutdown()
        component.authRepository.get().logOut()
    }
}
