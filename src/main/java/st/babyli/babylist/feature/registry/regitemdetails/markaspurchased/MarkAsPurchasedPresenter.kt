/*
 * Turns a registry item into the purchases section's UI state and turns that section's events into
 * overlays, dialogs or navigation. Each event handler resolves its row token against the same
 * filtered reservation list the rows were built from, and skips the event when no reservation
 * matches. Overlays are shown through overlayPresenter.dispatchDialogEvent, which suspends until a
 * result arrives, so these calls are launched in the composition's coroutine scope. After a
 * MarkPurchase result, a pre-reserved reservation leads to markAsPurchased for group gifts and
 * then to shareReservation. isSubmitting is the shared state: markAsPurchased sets it, and present
 * reads it into the loading flag.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlay
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen
import st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenter
import st.babyli.babylist.model.registry.Reservation
import st.babyli.babylist.model.registry.UpdateRegItemData

import unnamed.AnalyticsEvents
import unnamed.AppColors
import unnamed.ErrorReporter
import unnamed.FlowBuilders
import unnamed.GroupGiftCreditsLoader
import unnamed.LoadStateFlow
import unnamed.RegItemListViewModel
import unnamed.RegItemWithCategory
import unnamed.ResultChannel
import com.slack.circuit.runtime.Navigator
import unnamed.SimpleState
import unnamed.StringResolver

class MarkAsPurchasedPresenter @AssistedInject constructor(
  @Assisted val navigator: Navigator,
  val registryRepository: GroupGiftCreditsLoader,
  val itemRepository: RegItemListViewModel,
  val registryStore: StringResolver,
  val logger: SimpleState,
  val overlayPresenter: LoadStateFlow,
  val errorReporter: ErrorReporter,
  val giftDetailsResults: ResultChannel<GiftDetailsScreen.Message2>,
  val overlayFactory: MarkAsPurchasedOverlay.OverlayFactory,
  val shareOverlayFactory: ShareReservationOverlay.Factory,
  val rowFactory: CartOffersPresenter.PresenterFactory,
  val tokenFactory: PurchaseReservationDialogContent.Factory,
  val cancelOverlayFactory: CancelReservationOverlay.Factory,
) {
  /**
   * markAsPurchased sets this for the span of its network calls, and present copies it into the
   * state's loading flag.
   */
  val isSubmitting = FlowBuilders.mutableStateOf(false)

  @AssistedFactory
  interface Factory {
    fun create(navigator: Navigator): MarkAsPurchasedPresenter
  }

  /**
   * The item details' purchases section: the item's purchases and reservations as rows, under a
   * header of how many are purchased. Marking a purchase opens the mark-as-purchased overlay, a
   * reservation's share button its share sheet, its purchase button the confirm dialog.
   */
  @Composable
  fun present(details: RegItemWithCategory): MarkAsPurchasedState {
    overlayPresenter.init()
    val scope = rememberCoroutineScope()
    val regItem = details.regItem
    // Rows and token lookups both use this list, so a token for any reservation outside it matches
    // nothing.
    val reservations = regItem.reservations.filter { it.isPurchased(regItem.itemType) || it.isOnlyReserved(regItem.itemType) }
    // Returns the first reservation with that token, or null; each caller then skips its action.
    fun reservation(token: String) = reservations.firstOrNull { it.token == token }
    // A purchase's gift details screen answers with a message for the snackbar.
    giftDetailsResults.rememberAnsweringNavigator(navigator, GiftDetailsScreen.Message2::class) {
      scope.launch { logger.snackbarHostState.showSnackbar(it.message) }
    }
    return MarkAsPurchasedState(
      loading = isSubmitting.value,
      showPurchasesSection = true,
      iconRes = R.drawable.ic_green_check.takeIf { regItem.isFullyPurchased },
      iconColor = AppColors.success,
      headerTextRes = if (regItem.isFullyPurchased) R.string.all_purchased else R.string.marked_as_purchased,
      totalText = if (regItem.totalQuantity > 0) "${regItem.purchasedQuantity}/${regItem.totalQuantity}" else "${regItem.purchasedQuantity}",
      showButton = !regItem.isFullyPurchased,
      buttonTextRes = R.string.mark_items_as_purchased,
      showOverReservedBanner = regItem.totalQuantity > 0 &&
        regItem.purchasedQuantity + regItem.preReservedQuantity > regItem.totalQuantity,
      rows = reservations.map {
        // Purchased is checked first, so a reservation that passes both filter tests becomes a
        // Purchase row; header and surprise text stay null.
        if (it.isPurchased(regItem.itemType)) {
          MarkAsPurchasedState.Row.Purchase(it.name, it.token, "Qty ${it.quantity}", null, null)
        } else {
          MarkAsPurchasedState.Row.Reservation(it.name, it.token, "Qty ${it.quantity}", null, null)
        }
      },
    ) { event ->
      when (event) {
        // The launch lets the suspending overlay call wait for its result outside the event
        // callback.
        MarkAsPurchasedEvent.MarkAPurchaseClicked -> scope.launch { showMarkAsPurchasedOverlay(details) }
        is MarkAsPurchasedEvent.ReservationShareClicked -> reservation(event.token)?.let {
          scope.launch { shareReservation(details, it) }
        }
        is MarkAsPurchasedEvent.ReservationPurchaseClicked -> reservation(event.token)?.let {
          // The dialog's result is not read; only the display is awaited.
          scope.launch { overlayPresenter.dispatchDialogEvent(tokenFactory.create(PurchaseReservationOverlayScreen(it, regItem.id))) }
        }
        is MarkAsPurchasedEvent.ReservationCancelClicked -> reservation(event.token)?.let {
          scope.launch { overlayPresenter.dispatchDialogEvent(cancelOverlayFactory.create(CancelReservationOverlayScreen(it, regItem))) }
        }
        is MarkAsPurchasedEvent.PurchaseClicked ->
          giftDetailsResults.goTo(GiftDetailsScreen(AnalyticsEvents.EventLocation.REG_ITEM_EDIT_SCREEN, event.token))
      }
    }
  }

  /**
   * Sets isSubmitting before any network call. A failed redeem resets it and returns early,
   * before the item update.
   */
  suspend fun markAsPurchased(details: RegItemWithCategory) {
    isSubmitting.value = true
    val regItem = details.regItem

    // The redeem runs only for a positive unredeemed amount, and a zero or negative amount goes
    // straight to the update.
    if (regItem.unredeemedFundsAmount > 0) {
      registryRepository.redeemUnredeemedFunds(regItem.id)
        .onFailure {
          errorReporter.showThrowable(it)
          isSubmitting.value = false
          return
        }
    }

    val data = UpdateRegItemData(regItem.id, null, null, null, null, null, false)
    // An update failure is reported but does not return early, so execution still reaches the
    // reset below.
    itemRepository.updateRegItem(data)
      .onFailure { errorReporter.showThrowable(it) }

    isSubmitting.value = false
  }

  suspend fun showMarkAsPurchasedOverlay(details: RegItemWithCategory) {
    val regItem = details.regItem
    val screen = MarkAsPurchasedOverlayScreen(
      regItemType = regItem.itemType,
      regItemId = regItem.id,
      requestedQuantity = regItem.totalQuantity,
      price = if (regItem.unredeemedFundsAmount == 0.0) null else regItem.unredeemedFundsAmount
    )

    val overlay = overlayFactory.create(screen)

    // Suspends until the overlay finishes with MarkPurchase or Dismiss.
    when (val result = overlayPresenter.dispatchDialogEvent(overlay)) {
      is MarkAsPurchasedOverlay.Event.MarkPurchase -> {
        // The items are read again, so the item's purchases count the new reservation.
        itemRepository.fetchFirstPage()
        // A reservation that is not pre-reserved stops here, after the refetch.
        if (!result.reservation.isPreReserved) return

        // A group gift first goes through redeem and update; every pre-reserved reservation is
        // then shared whether or not that succeeded.
        if (regItem.isGroupGift) {
          markAsPurchased(details)
        }

        // details is the value passed in, not the refetched item.
        shareReservation(details, result.reservation)
      }
      MarkAsPurchasedOverlay.Event.Dismiss -> Unit
    }
  }

  suspend fun shareReservation(details: RegItemWithCategory, reservation: Reservation) {
    val regItem = details.regItem

    val url = reservation.preReservationDetails?.url

    // With no pre-reservation URL there is nothing to share, so no sheet opens.
    if (url == null) {
      return
    }

    val screen = ShareReservationOverlayScreen(
      shareUrl = url,
      itemImageUrl = regItem.getImageUrl(),
      itemName = regItem.title,
      ownerName = reservation.name,
      isPrivate = regItem.isPrivate || (details.category?.isPrivate ?: false),
      regItemId = regItem.id,
      reservationId = reservation.id,
    )

    val overlay = shareOverlayFactory.create(screen)

    @Suppress("UNUSED_VARIABLE")
    when (val result = overlayPresenter.dispatchDialogEvent(overlay)) {
      is ShareReservationOverlay.ShareReservationOverlayResult.Dismiss -> {
        // do nothing
      }
    }
  }
}
