/*
 * Holds the dependencies that the registry offers flows share and starts those flows. initContent
 * registers result listeners for adding and editing buying options and for registry changes; most
 * of these reopen the offers sheet for an item. openItem launches offersNavigation in the caller's
 * scope with an optional snackbar, offer id and banner flag. ItemRedemptionFlow and
 * ItemComparisonFlow read their stores, snackbar host, string resolver and navigator from this
 * handler's public fields. The Factory supplies only the two EventLocation values; the other
 * fields come from elsewhere.
 */
package st.babyli.babylist.feature.registry.offers

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import unnamed.RegItemListViewModel
import unnamed.DeeplinkNavigator
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BLSnackbarVisuals
import unnamed.LoadStateFlow
import com.slack.circuit.runtime.Navigator
import unnamed.RegistryChange
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.SimpleState
import unnamed.StringResolver

class RegistryOffersOverlayHandler(
  val registryFlow: EventLocation,
  val dialogState: EventLocation,
  val registryRepository: ActiveRegistryRepository,
  val overlayFactory: RegistryOffersOverlayContent.Factory,
  val addOptionEvents: ResultChannel<AddBuyingOptionScreen.AddBuyingOptionResult>,
  val editOptionEvents: ResultChannel<EditBuyingOptionScreen.NavEvent>,
  val itemEvents: ResultChannel<RegistryChange>,
  val refreshRegistryUseCase: SimpleState,
  val buyItemsStore: LoadStateFlow,
  val itemFetcher: RegItemListViewModel,
  val navRouter: DeeplinkNavigator,
  val strings: StringResolver,
  val regItemVersionLoader: CompareProductVersionsNavigator,
) {

  /**
   * Must run inside composition, on every recomposition, with the screen's navigator. Each
   * finished add or edit of a buying option reopens the item it names; an item replaced from the
   * alternatives refreshes the registry.
   */
  @Composable
  fun initContent(navigator: Navigator, scope: CoroutineScope) {
    buyItemsStore.init()
    addOptionEvents.rememberAnsweringNavigator(navigator, AddBuyingOptionScreen.AddBuyingOptionResult::class) {
      // Saved reopens the registry's current copy of the item with the save message as a snackbar.
      // Dismissed reopens the item as it was returned, with no snackbar. Deleted does nothing
      // here.
      when (it) {
        is AddBuyingOptionScreen.AddBuyingOptionResult.Saved -> openItem(currentItem(it.regItem), scope, snackbar(it.snackbarMessage))
        is AddBuyingOptionScreen.AddBuyingOptionResult.Dismissed -> openItem(it.regItem, scope)
        is AddBuyingOptionScreen.AddBuyingOptionResult.Deleted -> Unit
      }
    }
    editOptionEvents.rememberAnsweringNavigator(navigator, EditBuyingOptionScreen.NavEvent::class) {
      // Saved passes the edited offer's id as appStateReducer and shows no snackbar. Deleted
      // reopens the current copy with the delete message. Dismiss reopens the item as it was
      // returned.
      when (it) {
        is EditBuyingOptionScreen.NavEvent.Saved -> openItem(currentItem(it.regItem), scope, appStateReducer = it.offer.id)
        is EditBuyingOptionScreen.NavEvent.Deleted -> openItem(currentItem(it.regItem), scope, snackbar(it.snackbarMessage))
        is EditBuyingOptionScreen.NavEvent.Dismiss -> openItem(it.regItem, scope)
      }
    }
    itemEvents.rememberAnsweringNavigator(navigator, RegistryChange::class) {
      // Only ItemReplaced refreshes the registry; other changes are ignored.
      if (it is RegistryChange.ItemReplaced) scope.launch { registryRepository.refresh() }
    }
  }

  /** The loaded registry's copy of the item, else the one given. */
  private fun currentItem(regItem: RegItem): RegItem = registryRepository.getRegistry2()?.getItem(regItem.id) ?: regItem

  /**
   * This builds a message-only snackbar with no title, unlike the "in cart" one.
   */
  private fun snackbar(message: String) = BLSnackbarVisuals(AnnotatedString(message))

  /**
   * Looks up the item in the repository's current state value. If that state holds no value or no
   * item has the id, nothing opens; if several items share the id, the first one wins.
   */
  fun openItemById(
    itemId: Int,
    scope: CoroutineScope,
  ) {
    (registryRepository.state.value.getValueOrNull() as Registry?)
      ?.items
      ?.firstOrNull { it.id == itemId }
      ?.let {
        openItem(regItem = it, scope = scope)
      }
  }

  /**
   * Returns at once; the sheet opens later in a coroutine of the given scope. parent is the
   * snackbar to show, appStateReducer is an offer id from an edit, and showBanner is false by
   * default.
   */
  fun openItem(
    regItem: RegItem,
    scope: CoroutineScope,
    parent: BLSnackbarVisuals? = null,
    appStateReducer: Int? = null,
    showBanner: Boolean = false,
  ) {
    // Inside launch, this refers to the coroutine scope, so the handler must be named with
    // this@RegistryOffersOverlayHandler.
    scope.launch { offersNavigation(this@RegistryOffersOverlayHandler, regItem, showBanner, appStateReducer, parent, scope) }
  }

  /** The item added to the cart from the sheet: the funds overlay or a snackbar. */
  fun launchItemAddedToCart(item: RegItem, scope: CoroutineScope) = scope.launch { ItemRedemptionFlow(this@RegistryOffersOverlayHandler, item).run(scope) }

  /** The sheet's compare versions banner: the compare sheet, then a replaced item reloads the lists. */
  fun launchCompareVersions(event: RegistryOffersParentState.RegistryOffersParentEvent, scope: CoroutineScope) =
    scope.launch { ItemComparisonFlow(this@RegistryOffersOverlayHandler, event, scope).run() }

  interface Factory {
    fun create(
      registryFlow: EventLocation,
      dialogState: EventLocation,
    ): RegistryOffersOverlayHandler
  }
}
