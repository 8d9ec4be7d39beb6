package st.babyli.babylist.feature.registry.search

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.foundation.rememberAnsweringNavigator
import com.slack.circuit.retained.rememberRetained
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.Experiment.CartPromoInput.isCartPromoInVariation2
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryListEntry
import st.babyli.babylist.feature.registry.main.toItemState
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchEvent
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchState
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.repository.KeptVersionRegItemRepository
import st.babyli.babylist.utility.EventTracker
import unnamed.AddItemsNavKey
import unnamed.AdventureEligibility
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.CartManager
import unnamed.DeeplinkNavigator
import unnamed.ExternalRegistriesPresenter
import unnamed.LoadStateFlow
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ProductDetailsIntentFactory
import unnamed.RegItemListViewModel
import unnamed.RegistryCategoryComparator
import unnamed.RegistrySearchEffectHandler
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.RowComparator
import unnamed.SimpleState
import unnamed.PriceTextFormatter
import unnamed.StringResolver
import unnamed.orZero

/**
 * Built once per navigator through PresenterFactory.
 */
class RegistrySearchPresenter(
  val navigator: Navigator,
  internal val registryRepo: ActiveRegistryRepository,
  internal val searchRepo: RegItemListViewModel,
  private val tracker: PriceTextFormatter,
  internal val sessionStore: CartManager,
  internal val coroutineScope: StringResolver,
  private val addBuyingOptionNavigator: ResultChannel<AddBuyingOptionScreen.AddBuyingOptionResult>,
  private val editBuyingOptionNavigator: ResultChannel<EditBuyingOptionScreen.NavEvent>,
  private val eventSource: SimpleState,
  private val dynamicCtaPresenterFactory: ExternalRegistriesPresenter.Factory,
  private val featureFlags: FeatureFlagsRepo,
  val analyticsLogger: DeeplinkNavigator,
  val resourceProvider: EventTracker,
  private val ctaEnabled: AdventureEligibility,
  internal val screenEffects: LoadStateFlow,
  private val keptVersionRepo: KeptVersionRegItemRepository,
  bannerSubscriptionsFactory: RegistryOffersOverlayHandler.Factory,
  internal val compareVersions: CompareProductVersionsNavigator,
) : Presenter<RegistrySearchState> {
  /**
   * Held on the presenter rather than remembered, so it lasts as long as this instance; reading it
   * in present() makes changes recompose.
   */
  val loadingState = mutableStateOf(false)

  /**
   * Plain variable, not snapshot state, so changing it never triggers recomposition.
   */
  var selectedItemIds = setOf<Int>()

  /**
   * Created once at construction for both event locations and shared by every composition of this
   * presenter.
   */
  val bannerSubscriptions =
    bannerSubscriptionsFactory.create(
      EventLocation.REGISTRY,
      EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_MODAL,
    )

  @Suppress("LongMethod")
  @Composable
  override fun present(): RegistrySearchState {
    // Coroutines started here are cancelled when present() leaves composition.
    val coroutineScope = rememberCoroutineScope()

    screenEffects.init()
    bannerSubscriptions.initContent(navigator, coroutineScope)

    // Starts empty; the derived states below all read this one state.
    val searchQuery = rememberRetained { mutableStateOf("") }
    // Null until the registry has loaded, which makes categoryChips fall back to the default
    // category.
    val registry = registryRepo.state.collectAsState().value.getValueOrNull()

    // Non-empty categories holding their sorted items, or the default category while no registry is loaded
    val categoryChips =
      registry
        ?.categories
        ?.mapNotNull { category ->
          val items =
            registry.items
              .filter { it.categoryId == category.id }
              .sortedWith(RowComparator())

          // A category with no matching items is dropped, and a kept one has its items replaced by
          // the filtered, sorted list.
          category
            .takeIf { items.isNotEmpty() }
            ?.copy(
              regItems = items,
            )
        }?.sortedWith(RegistryCategoryComparator())
        ?: listOf(registryRepo.getDefaultCategory())

    // Derived states recompute only when state they read changes, and notify readers only when the
    // result differs.
    val categoryFilter = remember(categoryChips) {
      derivedStateOf {
        // The query matches an item's title or brand, ignoring case; a blank query keeps every
        // item, and categories left with no items are dropped.
        val query = searchQuery.value.trim()
        categoryChips.mapNotNull { category ->
          val matches = category.regItems.filter {
            query.isEmpty() || it.title.contains(query, ignoreCase = true) ||
              it.productBrand?.contains(query, ignoreCase = true) == true
          }
          category.takeIf { matches.isNotEmpty() }?.copy(regItems = matches)
        }
      }
    }
    val resultsShownText = remember(categoryFilter) {
      derivedStateOf {
        val count = categoryFilter.value.sumOf { it.regItems.size }
        this@RegistrySearchPresenter.coroutineScope.getQuantityString(arrayOf<Any>(count), R.plurals.items_count, count)
      }
    }

    val cartState = sessionStore.cartFlow.collectAsState()
    val keptVersionItems = keptVersionRepo.keptItems.collectAsState()

    // Eligibility for the dynamic CTA banner
    val isCtaEnabled = ctaEnabled.getEligibilityFlow().collectAsState()

    // Keyed on eligibility, so the banner presenter is created when eligibility turns on and
    // dropped when it turns off.
    val dynamicCtaBannerState =
      remember(isCtaEnabled.value) {
        if (isCtaEnabled.value) {
          dynamicCtaPresenterFactory.create(
            EventLocation.REGISTRY,
            navigator,
          )
        } else {
          null
        }
      }

    // Dynamic banner - only when eligible
    val dynamicBannerState = dynamicCtaBannerState?.present()

    // Rebuilt whenever the kept-version list or the category filter changes; until then the same
    // derived state is reused.
    val indexedSectionsState =
      remember(keptVersionItems.value, categoryFilter) {
        derivedStateOf {
          // Read so the list is rebuilt when the cart changes the purchased quantities.
          cartState.value
          val cart = sessionStore.getCart()
          val isCartPromoVariation2 = featureFlags.isCartPromoInVariation2()
          // Each category with matching items gives its header and then a row per item.
          categoryFilter.value.flatMap { category ->
            listOf<RegistryListEntry>(RegistryListEntry.Header(category)) +
              category.regItems.map { regItem ->
                RegistryListEntry.Row(
                  regItem.toItemState(
                    this@RegistrySearchPresenter.coroutineScope,
                    category,
                    cart?.findItemInCart(regItem)?.quantity.orZero(),
                    tracker,
                    isCartPromoVariation2,
                    false,
                    keptVersionItems.value,
                  ),
                )
              }
          }
        }
      }

    val listState = rememberLazyListState()

    // The buying options sheet (bannerSubscriptions) answers its add and edit buying option
    // screens itself.

    // An item's details change reloads the items.
    val resultLauncher =
      rememberAnsweringNavigator<PopResult>(navigator) {
        coroutineScope.launch { searchRepo.loadFirstPage() }
      }

    // Reading each .value here subscribes this composition, so the returned state is refreshed
    // when any of them changes.
    return RegistrySearchState(
      query = searchQuery.value,
      results = indexedSectionsState.value,
      resultsShownText = resultsShownText.value,
      listState = listState,
      isLoading = loadingState.value,
      eventSink = { event ->
        when (event) {
          RegistrySearchEvent.OnBackPressed -> navigator.pop()
          is RegistrySearchEvent.SearchEntered -> searchQuery.value = event.query
          RegistrySearchEvent.SearchImeActionClicked -> resourceProvider.trackSearch(searchQuery.value)
          RegistrySearchEvent.ClearSearchClicked -> searchQuery.value = ""
          is RegistrySearchEvent.EditItemClicked ->
            resultLauncher.goTo(RegItemDetailsScreen.Edit(event.itemId, EventLocation.REGISTRY))
          // A cash fund, gift card or favour opens its product page; any other item its buying
          // options sheet, as does its top banner.
          is RegistrySearchEvent.ItemCardClicked ->
            categoryChips.flatMap { it.regItems }.find { it.id == event.regItemState.id }?.let { regItem ->
              if (regItem.isCashFund || regItem.isGiftCard || regItem.isFavor) {
                analyticsLogger.launchDestination(
                  ProductDetailsIntentFactory(
                    productId = regItem.productId,
                    sourceTrackingInfo = ProductDetailsScreen.SourceTrackingInfo(fromLocation = EventLocation.REGISTRY),
                  ),
                )
              } else {
                bannerSubscriptions.openItem(regItem, coroutineScope)
              }
            }
          // A banner's call to action (similar items, compare versions, its link, or the cart
          // for limited availability) and a product transition banner's view, tracked once an
          // item, go to the compiled handler; the search's own handling of the other events stays.
          // The focus controller is not given: the ime action stays here, where it is tracked.
          is RegistrySearchEvent.TopBannerClicked, is RegistrySearchEvent.ProductTransitionBannerViewed ->
            RegistrySearchEffectHandler(resultLauncher, this, null, categoryChips, coroutineScope, navigator, searchQuery).invoke(event)
          RegistrySearchEvent.AddItemsClicked ->
            analyticsLogger.launchDestination(AddItemsNavKey(EventLocation.REGISTRY, null), null)
        }
      },
    )
  }

  /**
   * Launched on the caller's scope so showing the snackbar does not suspend the caller; it is
   * cancelled along with that scope.
   */
  fun collectEvents(visuals: BlSnackbarVisuals, scope: CoroutineScope) {
    scope.launch {
      eventSource.snackbarHostState.showSnackbar(visuals)
    }
  }

  /**
   * A functional interface so a lambda can serve as the factory; the navigator is the only runtime
   * input.
   */
  fun interface PresenterFactory {
    fun create(navigator: Navigator): RegistrySearchPresenter
  }
}
