/*
 * Routes a tapped home notice to its destination, chosen by the notice type. Some types start an
 * activity through the deeplink navigator. Others launch the insert cards flow for a result, or
 * run a suspending flow that shows a bottom sheet. The remaining types open the notice's URL, or a
 * destination mapped from the type. Init must run in composition before onNoticeClicked, because
 * it assigns the lateinit launcher and shower-date handler that the INSERT_CARDS and SHOWER_INFO
 * paths use. After routing, each click is tracked, and a tap on either registry discount type sets
 * that type's "seen" flag, so later taps skip the explainer.
 */
package st.babyli.babylist.feature.notices

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.healthValidator.HealthValidatorDestination
import st.babyli.babylist.feature.healthbanner.HomeNoticesMapper
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler
import st.babyli.babylist.feature.placements.bottomsheet.PlacementOverlay as PlacementBottomSheet
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen
import st.babyli.babylist.model.PlacementModalType
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.home.NoticeType
import st.babyli.babylist.utility.EventTracker
import unnamed.AppUpdateDestination
import unnamed.BrowserDestination
import unnamed.BottomSheetNavigator
import unnamed.DeeplinkNavigator
import unnamed.DialogHost
import unnamed.ShareRegistry
import unnamed.EventPayload
import unnamed.DiscountExplainerKey
import unnamed.EditAddressIntentFactory
import unnamed.EventLocation
import unnamed.HelloBabyBoxLaunch
import unnamed.InsertCardsContract
import unnamed.InsertCardsDestination
import unnamed.NavigationOutcome
import com.slack.circuit.runtime.Navigator
import unnamed.PlacementResultHandler
import unnamed.ProductsRepo
import unnamed.RegistryRoute
import unnamed.ResultLauncher
import unnamed.ResultLauncherProvider
import unnamed.SeeAllNoticesNavigation
import unnamed.StoreCredit
import unnamed.StoreCreditDestination
import unnamed.isNotNullOrBlank
import unnamed.putBoolean

class NoticeClickedUseCase(
    private val source: EventLocation,
    private val clickSource: EventLocation,
    private val navigator: Navigator,
    private val bottomSheetPresenter: DialogHost,
    resultLauncherProvider: ResultLauncherProvider,
    private val actionHandler: DeeplinkNavigator,
    private val preferences: SharedPreferences,
    private val eventChannel: BottomSheetNavigator,
    private val analytics: EventTracker,
    private val placementResultHandler: PlacementResultHandler,
    private val healthBannerRepo: HomeNoticesMapper,
    private val bottomSheetFactory: PlacementBottomSheet.ContentFactory,
    private val featureFlags: FeatureFlagsRepo,
    private val productsRepo: ProductsRepo,
    private val showerDateOverlayFactory: ShowerDateOverlayHandler.Factory,
) {
    /**
     * Assigned only in Init. Reading either property before Init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var popResultLauncher: ResultLauncher
    private lateinit var showerDateOverlayHandler: ShowerDateOverlayHandler

    @Composable
    fun Init() {
        // This scope is tied to Init's place in composition. A launched result-handling coroutine
        // is cancelled when Init leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Results coming back from the insert cards flow go to the placement result handler.
        popResultLauncher = ResultLauncherProvider.rememberLauncher(InsertCardsContract()) { result ->
            coroutineScope.launch {
                placementResultHandler.handle(result)
            }
        }
        // The remember call keeps one handler across recompositions, so re-running Init reassigns
        // the same instance instead of building a new one each time.
        showerDateOverlayHandler = remember {
            showerDateOverlayFactory.create(bottomSheetPresenter, navigator, null)
        }
        // Both inits run on every composition of Init, alongside the launcher registration.
        showerDateOverlayHandler.Init()
        bottomSheetPresenter.init()
    }

    fun onNoticeClicked(
        notice: HomeItem.HomeNotices.Notice,
        coroutineScope: CoroutineScope
    ) {
        // The branches below handle their types completely. Any type without a branch here falls
        // to the else block, which tries the URL first.
        when (notice.type) {
            NoticeType.HELLO_BABY_BOX_QUALIFIED -> {
                actionHandler.startActivity(HelloBabyBoxLaunch, null)
            }

            NoticeType.INSERT_CARDS -> {
                popResultLauncher.launch(InsertCardsDestination)
            }

            NoticeType.SHOWER_INFO -> {
                // SHOWER_INFO and PRINT_PROMOTION suspend, so they run on the caller's scope and
                // onNoticeClicked returns before they finish.
                coroutineScope.launch {
                    runClickFlow()
                }
            }

            NoticeType.REGISTRY_DISCOUNT -> {
                // The flag defaults to false, so the first tap shows the explainer. The write at
                // the end of onNoticeClicked makes every later tap open the registry details.
                val seenRegistryDiscount = preferences.getBoolean(
                    "has_seen_registry_discount_explainer_from_feed",
                    false
                )
                when (seenRegistryDiscount) {
                    false -> {
                        eventChannel.navigate(DiscountExplainerKey(avoEventLocation = source))
                    }

                    true -> {
                        actionHandler.startActivity(RegistryRoute.EditRegistryDetails, null)
                    }
                }
                // Only this type records an extra named click. It comes on top of the notice click
                // tracked for every type at the end.
                analytics.trackClick(source, "Babylist Shop Discount")
            }

            NoticeType.FREE_BREAST_PUMP -> {
                // The banner is rebuilt from whatever items are loaded right now. When nothing is
                // loaded, the code handles a null banner.
                val healthBanner = HomeNoticesMapper.fromHomeItems(
                    healthBannerRepo.source.itemsState.value.getValueOrNull()
                )
                // With the flag on, the ids are passed only as a pair. For example, an eligible
                // banner with stateId set and insuranceId null yields
                // HealthValidatorDestination(null, null).
                if (featureFlags.isFeatureEnabled(FeatureFlag.IncreaseHealthOrders)) {
                    val destination: DeeplinkNavigator.NavigationDestination =
                        if (healthBanner != null && healthBanner.isEligible) {
                            val primaryValue = healthBanner.stateId
                            val secondaryValue = healthBanner.insuranceId
                            (if (primaryValue != null && secondaryValue != null) {
                                HealthValidatorDestination(primaryValue, secondaryValue)
                            } else {
                                null
                            }) ?: HealthValidatorDestination(null, null)
                        } else {
                            HealthValidatorDestination(null, null)
                        }
                    actionHandler.startActivity(destination, null)
                } else {
                    // With the flag off, each id is kept independently when the banner is
                    // eligible. The same eligible banner, with stateId set and insuranceId null,
                    // yields (stateId, null).
                    val primaryValue = healthBanner?.stateId?.takeIf { healthBanner.isEligible }
                    val secondaryValue = healthBanner?.insuranceId?.takeIf { healthBanner.isEligible }
                    actionHandler.startActivity(HealthValidatorDestination(primaryValue, secondaryValue), null)
                }
            }

            NoticeType.REGISTRY_DISCOUNT_MISSING_ARRIVAL_DATE -> {
                val seenRegistryDiscount = preferences.getBoolean(
                    "has_seen_arrival_date_registry_discount_explainer_from_feed",
                    false
                )
                when (seenRegistryDiscount) {
                    // Unlike REGISTRY_DISCOUNT, this branch records no extra named click.
                    false -> eventChannel.navigate(DiscountExplainerKey(source))
                    true -> actionHandler.startActivity(RegistryRoute.EditRegistryDetails, null)
                }
            }

            NoticeType.PRINT_PROMOTION -> {
                coroutineScope.launch {
                    showPlacementSheet(notice)
                }
            }

            else -> {
                // A non-blank URL always wins over the type-based destination below.
                val url = notice.url
                if (url.isNotNullOrBlank()) {
                    actionHandler.navigate(url, source)
                } else {
                    // The when is used as an expression, so it lists every NoticeType. Types that
                    // map to null start nothing. For example, a HOSPITAL_BAG_CHECKLIST notice
                    // without a URL opens nothing.
                    val deeplink: DeeplinkNavigator.NavigationDestination? = when (notice.type) {
                        NoticeType.REGISTRY_DISCOUNT_MISSING_ARRIVAL_DATE,
                        NoticeType.HELLO_BABY_BOX_QUALIFIED,
                        NoticeType.SHOWER_INFO,
                        NoticeType.HOSPITAL_BAG_CHECKLIST,
                        NoticeType.REGISTRY_DISCOUNT,
                        NoticeType.INSERT_CARDS,
                        NoticeType.PRINT_PROMOTION,
                        -> null

                        NoticeType.FREE_BREAST_PUMP -> {
                            BrowserDestination.Standard(EventPayload.Health)
                        }

                        NoticeType.APP_UPDATE_AVAILABLE -> {
                            AppUpdateDestination
                        }

                        NoticeType.HELLO_BABY_BOX -> {
                            HelloBabyBoxLaunch
                        }

                        NoticeType.REMAINING_CREDIT -> {
                            StoreCreditDestination(StoreCredit.Type.USER_CREDIT)
                        }

                        // REGISTRY_SETUP and SHIPPING_ADDRESS both go to the same address-editing
                        // destination.
                        NoticeType.REGISTRY_SETUP -> {
                            EditAddressIntentFactory(source)
                        }

                        NoticeType.TASKS_COMPLETED -> {
                            SeeAllNoticesNavigation(source)
                        }

                        NoticeType.PERSONALIZE -> {
                            RegistryRoute.HomeScreen(showConfettiAnimation = false)
                        }

                        NoticeType.SHARE_REGISTRY -> {
                            ShareRegistry(source)
                        }

                        NoticeType.SHIPPING_ADDRESS -> {
                            EditAddressIntentFactory(source)
                        }
                    }

                    if (deeplink != null) {
                        actionHandler.startActivity(deeplink, null)
                    }
                }
            }
        }
        // Tracking runs for every type right after dispatch. For the launched suspending branches,
        // it can run before their flow has finished.
        analytics.trackNoticeClick(clickSource, notice.type.value, notice.sponsor)

        // Remember that the discount explainer has been shown from the feed.
        when (notice.type.value) {
            // Types are matched by their value strings. The write happens regardless of which
            // branch ran, so the flag is set even when the tap opened the registry details.
            NoticeType.REGISTRY_DISCOUNT.value -> {
                preferences.putBoolean("has_seen_registry_discount_explainer_from_feed", true)
            }

            NoticeType.REGISTRY_DISCOUNT_MISSING_ARRIVAL_DATE.value -> {
                preferences.putBoolean(
                    "has_seen_arrival_date_registry_discount_explainer_from_feed", true
                )
            }
        }
    }

    private suspend fun runClickFlow() {
        // An error result navigates to the error screen, and a success hands the target to the
        // shower-date handler. A null result leaves the screen unchanged.
        when (val result = productsRepo.load(clickSource)) {
            is NavigationOutcome.Error -> navigator.goTo(result.error)
            is NavigationOutcome.Success -> showerDateOverlayHandler.handleBottomSheetResult(result.target, null, null)
            null -> Unit
        }
    }

    private suspend fun showPlacementSheet(
        notice: HomeItem.HomeNotices.Notice,
    ) {
        // Suspends until the placement sheet produces a result or is closed.
        val result = bottomSheetPresenter.dispatchDialogEvent(
            bottomSheetFactory.create(
                PlacementBottomSheetScreen(
                    bottomSheetType = PlacementModalType.Print,
                    from = source,
                    dismissalKey = notice.dismissalKey
                )
            )
        )

        // A null result or a plain dismissal needs no follow-up. Every other result goes to the
        // same handler used for insert cards results.
        when (result) {
            null,
            PlacementBottomSheetScreen.PlacementBottomSheetResult.Dismiss,
            -> {
                // doing nothing
            }

            else -> {
                placementResultHandler.handle(result)
            }
        }
    }

    /**
     * Callers supply only the per-screen values. The other constructor dependencies come from
     * whoever implements this factory.
     */
    interface Factory {
        fun create(
            source: EventLocation,
            clickSource: EventLocation,
            navigator: Navigator,
        ): NoticeClickedUseCase
    }
}
