package st.babyli.babylist.feature.registry.offers

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import unnamed.RegItemListViewModel
import unnamed.DeeplinkNavigator
import unnamed.AnalyticsEvents.EventLocation
import unnamed.LoadStateFlow
import unnamed.LoadingVisibilityController
import unnamed.MessageStore
import unnamed.RegistryChange
import unnamed.RegistryRepository2
import unnamed.RegitemDetailsStarter
import unnamed.ResultEvents
import unnamed.ScreenRequest
import unnamed.SimpleState

class RegistryOffersOverlayHandler(
  val registryFlow: EventLocation,
  val dialogState: EventLocation,
  val registryRepository: RegistryRepository2,
  val offersFlowLauncher: RegitemDetailsStarter,
  val overlayFactory: RegistryOffersOverlayContent.Factory,
  val addOptionEvents: ResultEvents<AddBuyingOptionScreen.AddBuyingOptionResult>,
  val editOptionEvents: ResultEvents<EditBuyingOptionScreen.EditResult>,
  val itemEvents: ResultEvents<RegistryChange>,
  val loadingVisibilityController: LoadingVisibilityController,
  val refreshRegistryUseCase: SimpleState,
  val buyItemsStore: LoadStateFlow,
  val itemFetcher: RegItemListViewModel,
  val regItemVersionLoader: CompareProductVersionsNavigator,
  val navRouter: DeeplinkNavigator,
) {

  /**
   * Must run inside composition. Each finished add, edit or item-change result reopens the item it
   * names.
   */
  @Composable
  fun Init(messageStore: MessageStore, scope: CoroutineScope) {
    RegistryOffersPresenter.Prepare()
    addOptionEvents.Collect(messageStore, AddBuyingOptionScreen.AddBuyingOptionResult::class) { openItemById(it.itemId, scope) }
    editOptionEvents.Collect(messageStore, EditBuyingOptionScreen.EditResult::class) { openItemById(it.itemId, scope) }
    itemEvents.Collect(messageStore, RegistryChange::class) {
      openItem(it.item, scope)
    }
  }

  /**
   * Looks the id up in the currently loaded registry. If the state is null or no item matches,
   * nothing opens.
   */
  fun openItemById(
    itemId: Int,
    scope: CoroutineScope,
  ) {
    (registryRepository.registryStore.state.value.getValueOrNull() as Registry?)
      ?.items
      ?.firstOrNull { it.id == itemId }
      ?.let {
        openItem(regItem = it, scope = scope)
      }
  }

  fun openItem(
    regItem: RegItem,
    scope: CoroutineScope,
    parent: ScreenRequest? = null,
    showBanner: Boolean = false,
    appStateReducer: Int? = null,
  ) {
    // Opening runs in a new coroutine on scope, so this returns before the item is shown.
    scope.launch(block = OpenItemBlock(this, regItem, showBanner, appStateReducer, parent, scope))
  }

  interface Factory {
    fun create(
      registryFlow: EventLocation,
      dialogState: EventLocation,
    ): RegistryOffersOverlayHandler
  }
}
