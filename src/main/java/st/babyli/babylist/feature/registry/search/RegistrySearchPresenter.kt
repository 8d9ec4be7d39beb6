package st.babyli.babylist.feature.registry.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchState
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.repository.KeptVersionRegItemRepository
import st.babyli.babylist.utility.EventTracker
import unnamed.AdventureEligibility
import unnamed.AnalyticsEvents.EventLocation
import unnamed.BackPressHandler
import unnamed.BannerRepo
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.CartManager
import unnamed.DeeplinkNavigator
import unnamed.ExternalRegistriesPresenter
import unnamed.LoadStateFlow
import com.slack.circuit.overlay.LocalOverlayHost
import unnamed.NavigationResult
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegItemListViewModel
import unnamed.RegistryCartAdder
import unnamed.RegistryRepository2
import unnamed.ResultChannel
import unnamed.SimpleState
import unnamed.StringFormatter2
import unnamed.StringResolver
import unnamed.hca
import unnamed.jyd
import unnamed.kyd
import unnamed.lazyListState
import unnamed.lyd
import unnamed.myd
import unnamed.nyd
import unnamed.ob1
import unnamed.oyd
import unnamed.rememberNavigationLauncher
import unnamed.rememberResultNavigator
import unnamed.rememberRetained
import unnamed.rm
import unnamed.ryd
import unnamed.syd

/**
 * Built once per navigator through PresenterFactory.
 */
class RegistrySearchPresenter(
  private val navigator: Navigator,
  private val registryRepo: RegistryRepository2,
  private val searchRepo: RegItemListViewModel,
  private val tracker: StringFormatter2,
  private val sessionStore: CartManager,
  private val coroutineScope: StringResolver,
  private val addBuyingOptionNavigator: ResultChannel<AddBuyingOptionScreen.AddBuyingOptionResult>,
  private val editBuyingOptionNavigator: ResultChannel<EditBuyingOptionScreen.Effect>,
  private val eventSource: SimpleState,
  private val bannerRepo: BannerRepo,
  private val dynamicCtaPresenterFactory: ExternalRegistriesPresenter.Factory,
  private val featureFlags: FeatureFlagsRepo,
  private val analyticsLogger: DeeplinkNavigator,
  private val resourceProvider: EventTracker,
  private val ctaEnabled: AdventureEligibility,
  private val screenScope: RegistryCartAdder,
  private val screenEffects: LoadStateFlow,
  private val compareVersionsHelper: CompareProductVersionsNavigator,
  private val keptVersionRepo: KeptVersionRegItemRepository,
  bannerSubscriptionsFactory: RegistryOffersOverlayHandler.Factory,
) : Presenter<RegistrySearchState> {
  /**
   * Held on the presenter rather than remembered, so it lasts as long as this instance; reading it
   * in present() makes changes recompose.
   */
  private val loadingState = mutableStateOf(false)

  /**
   * Plain variable, not snapshot state, so changing it never triggers recomposition.
   */
  private var selectedItemIds = setOf<Int>()

  /**
   * Created once at construction for both event locations and shared by every composition of this
   * presenter.
   */
  private val bannerSubscriptions =
    bannerSubscriptionsFactory.create(
      EventLocation.REGISTRY,
      EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_MODAL,
    )

  @Suppress("LongMethod")
  @Composable
  override fun present(): RegistrySearchState {
    // Coroutines started here are cancelled when present() leaves composition.
    val coroutineScope = rememberCoroutineScope()

    screenEffects.Collect()
    bannerSubscriptions.initContent(navigator, coroutineScope)

    // Starts empty; the derived states below all read this one state.
    val searchQuery = rememberRetained { mutableStateOf("") }
    // Null until the registry has loaded, which makes categoryChips fall back to the default
    // category.
    val registry = registryRepo.registryFlow.collectAsState().value.getValueOrNull()

    // Non-empty categories holding their sorted items, or the default category while no registry is loaded
    val categoryChips =
      registry
        ?.categories
        ?.mapNotNull { category ->
          val items =
            registry.items
              .filter { it.categoryId == category.id }
              .sortedWith(syd())

          // A category with no matching items is dropped, and a kept one has its items replaced by
          // the filtered, sorted list.
          category
            .takeIf { items.isNotEmpty() }
            ?.copy(
              items = items,
            )
        }?.sortedWith(ryd())
        ?: listOf(registryRepo.getDefaultCategory())

    // Derived states recompute only when state they read changes, and notify readers only when the
    // result differs.
    val categoryFilter = remember { derivedStateOf(jyd(categoryChips, searchQuery)) }
    val resultsShownText = remember { derivedStateOf(kyd(this, searchQuery, categoryFilter)) }

    val cartState = sessionStore.cartState.collectAsState()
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

    // Rebuilt whenever the kept-version list changes; until then the same derived state is reused.
    val indexedSectionsState =
      remember(keptVersionItems.value) {
        derivedStateOf(
          lyd(
            cartState,
            registry,
            searchQuery,
            isCtaEnabled,
            categoryFilter,
            this,
            dynamicBannerState,
            keptVersionItems,
          ),
        )
      }

    val listState = lazyListState()
    val overlayHost = LocalOverlayHost.current

    BackPressHandler(onBack = rm(this, 4))

    // response handler for add buying option modal
    addBuyingOptionNavigator.rememberAnsweringNavigator(
      navigator,
      AddBuyingOptionScreen.AddBuyingOptionResult::class,
      myd(this, coroutineScope),
    )

    // response handler for edit buying option modal
    editBuyingOptionNavigator.rememberAnsweringNavigator(
      navigator,
      EditBuyingOptionScreen.Effect::class,
      hca(1, this, coroutineScope),
    )

    // Two separate launchers, each with its own result handler, so each navigation's result
    // reaches the matching callback.
    val resultLauncher =
      rememberNavigationLauncher(
        rememberResultNavigator(navigator, NavigationResult::class, nyd(0, this, coroutineScope)),
      )
    val followUpResultLauncher =
      rememberNavigationLauncher(
        rememberResultNavigator(navigator, NavigationResult::class, ob1(2, this, coroutineScope)),
      )

    // Reading each .value here subscribes this composition, so the returned state is refreshed
    // when any of them changes.
    return RegistrySearchState(
      query = searchQuery.value,
      results = indexedSectionsState.value,
      resultsShownText = resultsShownText.value,
      listState = listState,
      isLoading = loadingState.value,
      eventSink =
        oyd(
          resultLauncher,
          this,
          overlayHost,
          categoryChips,
          coroutineScope,
          followUpResultLauncher,
          searchQuery,
        ),
    )
  }

  /**
   * Launched on the caller's scope so showing the snackbar does not suspend the caller; it is
   * cancelled along with that scope.
   */
  fun collectEvents(visuals: BlSnackbarVisuals, scope: CoroutineScope) {
    scope.launch {
      eventSource.snackbars.show(visuals)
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
