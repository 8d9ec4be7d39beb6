/*
 * Shows one gift from the gift tracker. present() remembers a PresenterState, starts its load once
 * and rebuilds the screen State on every recomposition from the state's snapshot fields, so each
 * field change redraws the screen. UI events come back through one onEvent lambda. It pops the
 * navigator, opens deep links, copies text, or sends overlays into a buffered channel that the
 * State exposes as a flow. Removal and returns run in the composition's coroutine scope, and
 * isWorking marks a removal in progress.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen
import st.babyli.babylist.model.registry.gifttracker.GiftReservation
import st.babyli.babylist.model.registry.gifttracker.ShipmentState
import st.babyli.babylist.utility.EventTracker
import unnamed.BottomSheetNavigator
import unnamed.ClipboardHelper
import unnamed.ReservationDataSource
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.ErrorReporter
import unnamed.GiftTrackerRepository
import com.slack.circuit.runtime.Navigator
import unnamed.StringResolver

/**
 * One gift of the gift tracker, loaded by its token: its giver (the giver sheet), its shipments,
 * its return and its removal. A removed gift closes the screen with the message the tracker shows
 * (GiftDetailsScreen.Message2).
 */
class GiftDetailsPresenter(
    val screen: GiftDetailsScreen,
    val navigator: Navigator,
    val repository: GiftTrackerRepository,
    val errorReporter: ErrorReporter,
    val stringResolver: StringResolver,
    val activityNavigator: DeeplinkNavigator,
    val bottomSheetNavigator: BottomSheetNavigator,
    val giftGiverSheetFactory: GiftGiverBottomSheetOverlay.Factory,
    val returnInfoOverlayFactory: ReturnInfoBottomSheetOverlay.Factory,
    val deleteConfirmationFactory: DeleteGiftConfirmationOverlay.Factory,
    val reservations: ReservationDataSource,
    val deepLinkParser: DeepLinkParser,
    val clipboardHelper: ClipboardHelper,
    val eventTracker: EventTracker,
) : Presenter<GiftDetailsScreen.State> {

    /**
     * Takes only what changes per screen instance; the other collaborators come from whoever
     * implements it.
     */
    fun interface Factory {
        fun create(navigator: Navigator, screen: GiftDetailsScreen): GiftDetailsPresenter
    }

    @Composable
    override fun present(): GiftDetailsScreen.State {
        // This scope belongs to the composition, so coroutines launched from events are cancelled
        // when present leaves it.
        val scope = rememberCoroutineScope()
        // Remembered so the loaded gift and flags survive recomposition; a fresh composition
        // starts empty and loads again.
        val presenterState = remember { PresenterState() }
        // With the key Unit, this runs once each time present enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { presenterState.load() }
        // Reading the mutable fields inside toState subscribes present to them, so changing any
        // field produces a new State.
        return presenterState.toState(scope)
    }

    /** The loaded gift, its giver's thanked flag and the sheets asked for, with the events that change them. */
    inner class PresenterState {
        /**
         * Stays null until a load succeeds; together with failed, it picks Loading or Error.
         */
        var reservation by mutableStateOf<GiftReservation?>(null)
        /**
         * Stays false when the gift has no giver or the giver request fails.
         */
        var isThanked by mutableStateOf(false)
        var failed by mutableStateOf(false)
        /**
         * True only while a removal request runs, and shown as isScreenLoading.
         */
        var isWorking by mutableStateOf(false)
        /**
         * BUFFERED lets send go through without a waiting collector while the buffer has room.
         */
        private val effects = Channel<GiftDetailsScreen.Overlay>(Channel.BUFFERED)
        /**
         * With receiveAsFlow, each overlay reaches one collector only and is not replayed. Built
         * once, the same flow is handed to both content kinds.
         */
        private val effectFlow = effects.receiveAsFlow()

        suspend fun load() {
            repository.getGiftReservation(screen.giftToken)
                .onSuccess { gift ->
                    reservation = gift
                    // The gift is set before its giver is fetched. The screen shows the gift
                    // first, with isThanked false until the giver answers.
                    loadGiver(gift)
                }
                .onFailure {
                    // reservation stays null, so toState returns Error.
                    failed = true
                    errorReporter.showThrowable(it)
                }
        }

        private suspend fun loadGiver(gift: GiftReservation) {
            // A gift with an empty giver id skips the request, and isThanked stays false.
            if (gift.giftGiverId.isEmpty()) return
            // A failure here is ignored: isThanked keeps its value and no error is shown.
            repository.getGiftGiver(gift.giftGiverId).onSuccess { isThanked = it.isThanked }
        }

        fun toState(scope: CoroutineScope): GiftDetailsScreen.State {
            // One lambda that captures scope is handed to every State, so all UI events reach
            // onEvent.
            val onEvent: (GiftDetailsScreen.Event) -> Unit = { onEvent(it, scope) }
            // Before load ends, reservation is null and failed is false, which gives Loading.
            // After a failed load, it gives Error.
            val gift = reservation ?: return if (failed) GiftDetailsScreen.State.Error(onEvent) else GiftDetailsScreen.State.Loading(onEvent)
            // An empty image URL becomes null, and the gift is clickable only when it has a
            // product URL.
            val details = GiftDetailsScreen.State.GiftDetails(
                image = gift.imageUrl.ifEmpty { null },
                title = gift.title,
                quantity = gift.quantity,
                giver = gift.giftGiverName,
                isThanked = isThanked,
                showSurprise = gift.isSurprise,
                isClickable = gift.productDetailUrl != null,
                isScreenLoading = isWorking,
            )
            // A Babylist gift gets shipments and return or removal. Any other gift gets the
            // retailer view.
            return if (gift.isBabylistGift) {
                // type is null exactly when canReturn is true, so a gift offers either a return or
                // a removal type, never both. An unpurchased reservation gets RESERVATION and no
                // return. isDelivered needs at least one shipment and all of them Delivered: two
                // shipments with one Delivered give false.
                GiftDetailsScreen.State.GiftContent.BabylistGift(
                    giftDetails = details,
                    effects = effectFlow,
                    shipments = gift.shipments.map {
                        // A missing relevantDate stays null instead of becoming text.
                        GiftDetailsScreen.State.GiftContent.BabylistGift.Shipment(
                            state = it.state,
                            date = it.relevantDate?.toString(),
                            bundled = it.isBundled,
                            trackingNumber = it.trackingNumber,
                            shipmentUrl = it.trackingUrl,
                            // The API's shipment carries no ETA or carrier.
                            eta = null,
                            carrier = null,
                        )
                    },
                    type = if (gift.isPurchased && !gift.isFavor && !gift.isCashFund) null else deleteType(gift),
                    isDelivered = gift.shipments.isNotEmpty() && gift.shipments.all { it.state == ShipmentState.Delivered },
                    canReturn = gift.isPurchased && !gift.isFavor && !gift.isCashFund,
                    onEvent = onEvent,
                    // The reservation has no header or status line; its row is the purchase date.
                    common = GiftDetailsScreen.State.GiftContent.BabylistGift.Common(
                        header = null,
                        title = R.string.gift_details,
                        value = gift.purchasedDate?.toString(),
                        returnLabel = R.string.res_return_title,
                    ),
                    subtitle = null,
                    canGiftCard = gift.isGiftCard,
                    canReview = false,
                )
            } else {
                // The retailer counts as connected when an order number exists. The display link
                // is the product URL's host. The order-details tap copies the order number only
                // when there is one.
                GiftDetailsScreen.State.GiftContent.ExternalGift(
                    giftDetails = details,
                    effects = effectFlow,
                    isRetailerConnected = gift.orderNumber != null,
                    retailerDetails = GiftDetailsScreen.State.GiftContent.ExternalGift.RetailerDetails(
                        retailerName = gift.storeName.orEmpty(),
                        orderNumber = gift.orderNumber,
                        status = null,
                        retailerButtonText = R.string.order_details_action,
                    ),
                    displayLink = gift.productDetailUrl?.let { deepLinkParser.parseUri(it).host },
                    link = gift.productDetailUrl,
                    orderDetailsOnTap = { gift.orderNumber?.let { onEvent(GiftDetailsScreen.Event.CopyToClipboard(it)) } },
                    retailerButtonOnTap = { onEvent(GiftDetailsScreen.Event.OnGiftClick) },
                    markAsOnTap = { onEvent(GiftDetailsScreen.Event.OnGiftGiverClick) },
                    onEvent = onEvent,
                )
            }
        }

        /**
         * Order matters: a cash fund is checked first, then a favour, then purchase. A purchased
         * cash fund gives CASH_FUND_CONTRIBUTION, and an unpurchased favour gives FAVOR, not
         * RESERVATION.
         */
        private fun deleteType(gift: GiftReservation): DeleteGiftConfirmationScreen.Type = when {
            gift.isCashFund -> DeleteGiftConfirmationScreen.Type.CASH_FUND_CONTRIBUTION
            gift.isFavor -> DeleteGiftConfirmationScreen.Type.FAVOR
            !gift.isPurchased -> DeleteGiftConfirmationScreen.Type.RESERVATION
            else -> DeleteGiftConfirmationScreen.Type.STANDARD
        }

        /**
         * The gift is read at call time, so events that need it do nothing until it has loaded.
         */
        fun onEvent(event: GiftDetailsScreen.Event, scope: CoroutineScope) {
            val gift = reservation
            when (event) {
                // Back and close both pop without a result.
                GiftDetailsScreen.Event.OnBackButtonClick,
                GiftDetailsScreen.Event.OnCloseButtonClick -> navigator.pop()

                // A gift without a product URL ignores the tap.
                GiftDetailsScreen.Event.OnGiftClick ->
                    gift?.productDetailUrl?.let { activityNavigator.navigate(it, screen.location) }

                // The same empty-id rule as loadGiver applies. The sheet opens with
                // canNavigateFromGift false.
                GiftDetailsScreen.Event.OnGiftGiverClick -> if (gift != null && gift.giftGiverId.isNotEmpty()) {
                    scope.launch {
                        // send is a suspend call, hence the launch; it only waits if the buffer is
                        // full.
                        effects.send(
                            GiftDetailsScreen.Overlay.ShowGiftGiverBottomSheet(
                                giftGiverSheetFactory.create(GiftGiverBottomSheetScreen(gift.giftGiverId, canNavigateFromGift = false)),
                            ),
                        )
                    }
                }

                GiftDetailsScreen.Event.OnClickDeleteGift -> if (gift != null) {
                    // An empty giver name is passed as null.
                    val confirmation = DeleteGiftConfirmationScreen(deleteType(gift), gift.giftGiverName.ifEmpty { null })
                    scope.launch {
                        effects.send(GiftDetailsScreen.Overlay.ShowDeleteGiftConfirmation(deleteConfirmationFactory.create(confirmation)))
                    }
                }

                // The confirmation sheet hands back the message to show once the gift is gone.
                is GiftDetailsScreen.Event.OnConfirmDeleteGift -> if (gift != null) {
                    // The request runs in the composition scope, so leaving the screen cancels it.
                    scope.launch {
                        // isWorking covers the request and is cleared after either outcome.
                        isWorking = true
                        // On success, the screen is popped with Message2 holding the name from the
                        // confirmation event.
                        reservations.cancelReservation(gift.id, gift.isGroupGiftContribution, gift.isPurchased, gift.quantity)
                            .onSuccess { navigator.pop(GiftDetailsScreen.Message2(event.giftName)) }
                            .onFailure { errorReporter.showThrowable(it) }
                        isWorking = false
                    }
                }

                // The return flow is delegated to SendReturnInfoAction, which gets the presenter,
                // the gift, this state and the scope. It is invoked inside the launched coroutine.
                GiftDetailsScreen.Event.OnClickReturn -> if (gift != null) {
                    scope.launch { SendReturnInfoAction(this@GiftDetailsPresenter, gift, this@PresenterState, scope)() }
                }

                is GiftDetailsScreen.Event.ShowReturnInfo -> scope.launch {
                    // The overlay from the event goes out unchanged on the same effects channel.
                    effects.send(GiftDetailsScreen.Overlay.ShowGiftDetailsOverlay(event.overlay))
                }

                is GiftDetailsScreen.Event.OnClickTracking -> activityNavigator.navigate(event.url, screen.location)

                is GiftDetailsScreen.Event.CopyToClipboard -> clipboardHelper.copyToClipboard(event.text)
            }
        }
    }
}
