/*
 * Runs the product mark-as-purchased overlay presenter and the purchase reservation presenter
 * against one ApiServer shared by the class. Each test adds an item, builds ReservationApi from
 * the session's api client and wraps it in a ReservationDataSource with the user and registry
 * repositories. The overlay's navigator is a lambda that records the event the overlay finishes
 * with. After sending events through each state's eventSink, the tests read the reservations back
 * from the server and check that the replaying error flow holds nothing. Cleanup flushes snapshot
 * writes and idles the main looper before the database is forgotten.
 */
package st.babyli.babylist.itemdetails

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationDialogContent
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayPresenter
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayScreen
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlay
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen.Event
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen.State.Product.RadioOption
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayPresenter
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.OnQuantityChangedAlt
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.RadioOptionSelected
import st.babyli.babylist.model.registry.RegItemType
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.ReservationDataSource
import unnamed.ErrorData
import unnamed.ReservationApi
import unnamed.StringResolver

/**
 * Mark as purchased: the product overlay asks who purchased the item and, for someone
 * else, their name before anything is sent; then the purchase is a reservation on the API server
 * stand-in and the overlay finishes with it. A gift is only reserved for its giver until its
 * purchase is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class MarkAsPurchasedTest {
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
    fun asksForTheOptionAndNameThenRecordsThePurchase() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "mia.marks@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val itemList = component.regItemListViewModel.get()
        // The item is added with quantity 3 and the screen asks for 3, so the overlay shows a
        // quantity; the purchase below takes 2 of them.
        val item = itemList.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Crib sheet", quantity = 3))
            .getOrThrow().regItem!!
        val reservations = component.apiClient.get().create(ReservationApi::class.java)
        // Each finish event the navigator lambda receives is recorded, so finished.single() proves
        // the overlay finished exactly once.
        val finished = mutableListOf<MarkAsPurchasedOverlay.Event>()
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val presenter = MarkAsPurchasedProductOverlayPresenter(
            MarkAsPurchasedOverlayScreen(RegItemType.Product, item.id!!, requestedQuantity = 3),
            OverlayNavigator { finished += it }, component.eventTracker.get(), TestSession.errorReporter(errors),
            StringResolver(RuntimeEnvironment.getApplication()),
            ReservationDataSource(reservations, component.userV3Repository.get(), registries), Dispatchers.IO,
        )
        val run = PresenterRun(this) { presenter.present() }

        val shown = run.awaitState { true }
        assertTrue(shown.hasQuantity)
        // Submit with no option chosen sets optionMissing instead of sending anything.
        shown.eventSink(Event.Submit)
        // Choosing Other clears optionMissing, but the next Submit needs the purchaser's name, so
        // itemNameBlank is set.
        run.awaitState { it.optionMissing }.eventSink(RadioOptionSelected(RadioOption.Other))
        run.awaitState { !it.optionMissing }.eventSink(Event.Submit)
        val unnamed = run.awaitState { it.itemNameBlank }
        // MarkPurchase carries the name typed so far, and OnQuantityChangedAlt sets the quantity
        // to 2.
        unnamed.eventSink(Event.MarkPurchase(TextFieldValue("Grandma June")))
        unnamed.eventSink(OnQuantityChangedAlt(2))
        // With the option, name and quantity all set, Submit creates the reservation and the
        // overlay finishes with it.
        run.awaitState { !it.itemNameBlank && it.quantity == 2 }.eventSink(Event.Submit)
        run.awaitState { finished.isNotEmpty() }

        val reservation = (finished.single() as MarkAsPurchasedOverlay.Event.MarkPurchase).reservation
        assertEquals("Grandma June", reservation.name)
        assertEquals(2, reservation.quantity)
        // A purchase made by someone else counts as purchased but not as a self purchase.
        assertTrue(reservation.isPurchased(RegItemType.Product))
        assertFalse(reservation.isSelfPurchase)
        // The registry holds exactly one reservation, for this item, with the id the overlay
        // returned.
        val stored = reservations.getReservations(registry.id).getOrThrow().reservations.orEmpty().single()
        assertEquals(listOf(reservation.id, item.id), listOf(stored.id, stored.regItemId))
        assertEquals(0, errors.replayCache.size)
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }

    @Test
    fun aGiftIsReservedForItsGiverUntilThePurchaseIsConfirmed() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "gia.gift@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val item = component.regItemListViewModel.get().regItemApi
            .addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Baby monitor")).getOrThrow().regItem!!
        // One data source is shared by the overlay and by the confirm dialog built later, so both
        // work on the same reservation API.
        val reservations = ReservationDataSource(
            component.apiClient.get().create(ReservationApi::class.java), component.userV3Repository.get(), registries,
        )
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val finished = mutableListOf<MarkAsPurchasedOverlay.Event>()
        val presenter = MarkAsPurchasedProductOverlayPresenter(
            MarkAsPurchasedOverlayScreen(RegItemType.Product, item.id!!, requestedQuantity = 1),
            OverlayNavigator { finished += it }, component.eventTracker.get(), TestSession.errorReporter(errors),
            StringResolver(RuntimeEnvironment.getApplication()), reservations, Dispatchers.IO,
        )
        val run = PresenterRun(this) { presenter.present() }
        // Gift is chosen first, then the giver's name is typed; selectedItem holds that text.
        run.awaitState { true }.eventSink(RadioOptionSelected(RadioOption.Gift))
        run.awaitState { it.selectedOption == RadioOption.Gift }.eventSink(Event.MarkPurchase(TextFieldValue("Uncle Bo")))
        run.awaitState { it.selectedItem.text == "Uncle Bo" }.eventSink(Event.Submit)
        run.awaitState { finished.isNotEmpty() }
        run.close()
        val reserved = (finished.single() as MarkAsPurchasedOverlay.Event.MarkPurchase).reservation
        // A gift's reservation is reserved but not yet purchased.
        assertTrue(reserved.isOnlyReserved(RegItemType.Product))

        val confirmed = mutableListOf<PurchaseReservationDialogContent.Action>()
        // The confirm dialog works on the returned reservation; its second argument is the action
        // callback, and each action it receives is recorded into confirmed.
        val confirm = PurchaseReservationOverlayPresenter(
            PurchaseReservationOverlayScreen(reserved, item.id!!), { confirmed += it }, reservations,
            TestSession.errorReporter(errors), component.eventTracker.get(),
        )
        val dialog = PresenterRun(this) { confirm.present() }
        // The dialog shows the giver's name from the reservation, and Purchase marks the
        // reservation as purchased.
        dialog.awaitState { it.name == "Uncle Bo" }.eventSink(PurchaseReservationOverlayScreen.Event.Purchase)
        // Waits until loading ends and an action has been sent, so the server update is done
        // before the reservation is read back.
        dialog.awaitState { !it.loading && confirmed.isNotEmpty() }
        assertEquals(listOf(PurchaseReservationDialogContent.Action.Purchased), confirmed)
        // reservationApi is the API the data source wraps; the single stored reservation now reads
        // as purchased.
        val stored = reservations.reservationApi.getReservations(registry.id).getOrThrow().reservations.orEmpty().single()
        assertEquals(true, stored.isPurchased)
        assertEquals(0, errors.replayCache.size)
        dialog.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
