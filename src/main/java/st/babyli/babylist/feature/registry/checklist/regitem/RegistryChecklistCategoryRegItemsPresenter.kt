/*
 * Builds the state for one checklist category: the registry items the screen names, in the
 * screen's order, under a header that counts them. Items come from the item list's paging state,
 * and each row also gets its registry category and its current cart quantity. Events pop back,
 * open an item's edit screen through an answering navigator whose result reloads the first page,
 * or open a card either as product details or through the offers handler. The offers handler is
 * created once per presenter and is handed the navigator and the composition scope on each
 * composition, before rows are built.
 */
package st.babyli.babylist.feature.registry.checklist.regitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen.RegItemEvent as Event
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen.State
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen.State.Row.HeaderRow
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen.State.Row.RegItemRow
import st.babyli.babylist.feature.registry.main.toItemState
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.CartManager
import unnamed.DeeplinkNavigator
import com.slack.circuit.runtime.GoToNavigator
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ProductDetailsIntentFactory
import unnamed.RegItemListViewModel
import unnamed.RegistryChange
import unnamed.ActiveRegistryRepository
import unnamed.SimpleState
import unnamed.StringFormatter
import unnamed.StringResolver
import unnamed.orZero
import com.slack.circuit.foundation.rememberAnsweringNavigator

class RegistryChecklistCategoryRegItemsPresenter @AssistedInject constructor(
    @Assisted private val screen: RegistryChecklistCategoryRegItemsScreen,
    @Assisted private val navigator: Navigator,
    private val resources: StringResolver,
    private val regItemsRepository: RegItemListViewModel,
    private val registryRepository: ActiveRegistryRepository,
    private val listLayout: StringFormatter,
    private val featureFlags: FeatureFlagsRepo,
    private val cartRepository: CartManager,
    private val detailsNavigator: DeeplinkNavigator,
    private val eventChannel: SimpleState,
    private val appUtils: EventTracker,
    offersFactory: RegistryOffersOverlayHandler.Factory,
) : Presenter<State> {

  /**
   * Built once per presenter with the checklist and buying-options modal locations, then reused
   * across compositions.
   */
  private val offersHandler = offersFactory.create(
      AnalyticsEvents.EventLocation.CHECKLIST,
      AnalyticsEvents.EventLocation.BUYING_OPTIONS_MODAL,
  )

  @Composable
  override fun present(): State {
    val scope = rememberCoroutineScope()

    // Runs on every composition with the remembered scope, so the handler has a scope before any
    // card event calls openItem.
    offersHandler.initContent(navigator, scope)

    val regItem by regItemsRepository.pagingState.collectAsState()
    // Until the paging state holds a value, the list is empty, so the header counts 0 and no item
    // rows appear.
    val regItemList: List<RegItem> = regItem.getValueOrNull() ?: emptyList()
    // Order and membership come from the screen, not from the loaded list. Equal screen entries
    // are kept once, and entries with no loaded item of the same id are dropped. For screen ids
    // [3, 1, 3] and loaded ids [1, 2, 3], the rows are 3 then 1.
    val sortedRegItems = buildList {
      screen.regItems.distinct().forEach { sortedRegItem ->
        regItemList.find { it.id == sortedRegItem.id }?.let {
          add(it)
        }
      }
    }

    // A change popped back from an item's details reloads the item list, so the rows show it.
    val goToNavigator: GoToNavigator =
        rememberAnsweringNavigator<RegistryChange>(navigator) {
          scope.launch { regItemsRepository.loadFirstPage() }
        }

    // Tracks the category screen view once per impression rather than on each recomposition.
    ImpressionEffect {
      appUtils.trackScreenView(AnalyticsEvents.EventLocation.CHECKLIST_CATEGORY)
    }

    return State(
        categoryName = screen.categoryName,
        rows = buildList {
          // The count is passed both as the plural selector and as the format argument, so three
          // items pick the plural form and insert 3.
          add(
              HeaderRow(
                  resources.getQuantityString(arrayOf<Any>(sortedRegItems.size), R.plurals.registry_checklist_row_header, sortedRegItems.size),
              ),
          )

          // Read once per state build and shared by every row.
          val isCartPromoVariation2 = Experiment.CartPromoInput.isCartPromoInVariation2(featureFlags)
          // A row's category falls back to a default RegistryCategory when there is no registry or
          // no category with the item's categoryId. Its cart quantity falls back to zero when
          // there is no cart or the item is not in it.
          addAll(
            sortedRegItems.map { regItem ->
              RegItemRow(
                  regItemState = regItem.toItemState(
                      resources,
                      registryRepository.getRegistry2()
                          ?.categories
                          .orEmpty()
                          .find { it.id == regItem.categoryId }
                          ?: RegistryCategory(),
                      cartRepository.getCart()
                          ?.findItemInCart(regItem)
                          ?.quantity
                          .orZero(),
                      listLayout,
                      isCartPromoVariation2,
                      false,
                      emptySet(),
                  ),
              )
            },
          )
        }.toImmutableList(),
        eventSink = { motor ->
          when (motor) {
            Event.BackPressed -> {
              navigator.pop()
            }

            is Event.EditClicked -> {
              // Uses goToNavigator rather than navigator, so the edit screen's result reaches the
              // reload callback above.
              goToNavigator.goTo(
                  screen = RegItemDetailsScreen.Edit(
                      regItemId = motor.regItemId,
                      eventLocation = AnalyticsEvents.EventLocation.CHECKLIST_CATEGORY,
                  ),
              )
            }

            is Event.CardClicked -> {
              // Looks the id up in the repository's full item list, not in the sorted rows; an id
              // that isn't found does nothing.
              regItemsRepository.getItems().orEmpty().find { it.id == motor.regItemId }
                  ?.let { regItem ->
                    if (regItem.isCashFund || regItem.isGiftCard || regItem.isFavor) {
                      // Cash funds, gift cards and favors open product details by productId,
                      // tagged with the category location; every other item goes to the offers
                      // handler with the composition scope.
                      detailsNavigator.launchDestination(
                          destination = ProductDetailsIntentFactory(
                              productId = regItem.productId,
                              sourceTrackingInfo = ProductDetailsScreen.SourceTrackingInfo(
                                  fromLocation = AnalyticsEvents.EventLocation.CHECKLIST_CATEGORY,
                              ),
                          ),
                      )
                    } else offersHandler.openItem(regItem, scope)
                  }
            }
          }
        },
    )
  }

  /**
   * Dagger supplies every dependency except the screen and navigator; assisted parameters are
   * matched by type, so their order here may differ from the constructor's.
   */
  @AssistedFactory
  fun interface Factory {
    fun create(
        navigator: Navigator,
        screen: RegistryChecklistCategoryRegItemsScreen,
    ): RegistryChecklistCategoryRegItemsPresenter
  }
}
