/*
 * Builds the home screen header state for a Circuit screen by combining the active registry, the
 * current user, the baby checklist, a feature flag, and the header and summary items from the home
 * item loader. present() runs during composition. It sets up the dialog host and the shower date
 * handler, uses any pending shower date result once, and collects the repository flows. It then
 * turns those values into display strings and counts and returns a HomeHeaderState whose onSelect
 * is a HomeActionHandler holding this presenter. showSwitchRegistry opens the switch-registry
 * bottom sheet through the dialog host and passes its result to a handler. logItemQuantityUpdated
 * sends an analytics event tagged with the current feed's session id.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.time.temporal.ChronoUnit
import st.babyli.babylist.R
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryBottomSheetOverlay
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.Navigator

/**
 * The Navigator and event location come from the assisted factory for each screen instance, and
 * every other dependency is injected.
 */
class HomeHeaderPresenter @AssistedInject constructor(
    @Assisted val context: Navigator,
    @Assisted val eventLocation: AnalyticsEvents.EventLocation,
    val featureFlagsRepo: FeatureFlagsRepo,
    val registryRepo: ActiveRegistryRepository,
    val userRepo: UserV3Repository,
    val babyRepo: RegistryChecklistViewModel,
    val factory: SwitchRegistryResultHandler.FactoryImpl,
    val eventTracker: DeeplinkNavigator,
    val feedRepo: FeedController,
    val homeViewModel: HomeItemsLoader,
    val navigator: DialogHost,
    val navigationHelper: DeeplinkTracker,
    val resources: ResourceResolver,
    val eventLogger: EventTracker,
    val snackbars: SimpleState,
    val resumeOnboardingBottomSheetStateFactory: ResumeOnboardingLauncher,
    val showerDateOverlayHandlerFactory: ShowerDateOverlayHandler.Factory,
    val pendingPopResultState: DeeplinkConfig,
) : Presenter<HomeHeaderState> {

    @AssistedFactory
    interface Factory {
        fun create(eventLocation: AnalyticsEvents.EventLocation, context: Navigator): HomeHeaderPresenter
    }

    /**
     * Returns without showing anything when there is no active registry, because the sheet needs
     * the current registry id to build its screen.
     */
    suspend fun showSwitchRegistry(navigator: SwitchRegistryResultHandler) {
        val currentRegistry = this.registryRepo.getRegistry2()
        if (currentRegistry == null) {
            return
        }
        val currentRegistryId = currentRegistry.id
        val bottomSheetOverlay = SwitchRegistryBottomSheetOverlay(
            SwitchRegistryScreen(
                currentRegId = currentRegistryId,
                location = eventLocation
            )
        )
        // The sheet's answer (Dismiss when it closes without a choice) goes to the handler.
        navigator.handleEvent(this.navigator.dispatchDialogEvent(bottomSheetOverlay))
    }

    @Composable
    fun HandlePendingPopResult(
        coroutineScope: CoroutineScope,
        showerHandler: ShowerDateOverlayHandler
    ) {
        // Keyed on Unit, so this runs when the effect enters composition and not on each
        // recomposition. The stored value is cleared even when it is not a ShowShowerDateOverlay,
        // and such a value is then dropped.
        LaunchedEffect(Unit) {
            // Consume the pending result once, then hand it to the shower date handler. Clearing
            // the shared value as it is read means each result is used only once.
            val result = pendingPopResultState.store.getAndSet(null) as? Navigation.ShowShowerDateOverlay
                ?: return@LaunchedEffect
            // Only the referring location is passed on; the other two handler arguments are always
            // null here.
            coroutineScope.launch {
                showerHandler.handleBottomSheetResult(result.referringLocation, null, null)
            }
        }
    }

    @Composable
    override fun present(): HomeHeaderState {
        // Runs on every recomposition, and the dialog host is set up before it is handed to the
        // shower handler below.
        navigator.init()
        val coroutineScope = rememberCoroutineScope()
        // With no keys, one handler is kept for the life of this composition, while its Init()
        // below is still called on each recomposition.
        val showerHandler = remember {
            showerDateOverlayHandlerFactory.create(navigator, context, null)
        }
        showerHandler.Init()
        HandlePendingPopResult(coroutineScope, showerHandler)
        val currentRegistry = registryRepo.state
            .collectAsState()
            .value
            .valueOrNull
        // Keyed on the loader so the mapped flow is not rebuilt, and its collection restarted, on
        // every recomposition. The result is the first HomeHeader in the list. It is null until
        // the flow emits, when the state holds no value, or when no header is present.
        val homeHeaderItem = remember(homeViewModel) {
            homeViewModel.itemsState
                .map { itemsState ->
                    val dataState = itemsState.valueOrNull
                    val homeHeader = dataState?.firstOrNull { it is HomeItem.HomeHeader }
                    homeHeader as? HomeItem.HomeHeader
                }
        }
            .collectAsState(initial = null)
            .value
        // Same pattern as the header, selecting the first HomeSummary.
        val homeSummaryItem = remember(homeViewModel) {
            homeViewModel.itemsState
                .map { itemsState ->
                    val dataState = itemsState.valueOrNull
                    val homeSummary = dataState?.firstOrNull { it is HomeItem.HomeSummary }
                    homeSummary as? HomeItem.HomeSummary
                }
        }
            .collectAsState(initial = null)
            .value
        val isShowManEnabled = featureFlagsRepo.isFeatureEnabledState(FeatureFlag.ShowMan).value
        val currentUser = userRepo.userFlow.collectAsState().value.valueOrNull
        val babyChecklist = babyRepo.checklistState.collectAsState().value.valueOrNull

        // The onboarding launcher always uses HOME_PAGE, whatever eventLocation this presenter was
        // created with.
        val resumeOnboardingBottomSheetState = resumeOnboardingBottomSheetStateFactory.launch(
            coroutineScope,
            AnalyticsEvents.EventLocation.HOME_PAGE
        )

        // Keyed so the same lambda survives recomposition; the handler shows its snackbars
        // (a registry switched) through it.
        val onSnackbar = remember(coroutineScope, this) {
            { visuals: BLSnackbarVisuals ->
                coroutineScope.launch { snackbars.snackbarHostState.showSnackbar(visuals) }
                Unit
            }
        }
        // The switch-registry handler gets the same snackbar lambda, navigator and location, so
        // its messages reach this screen's snackbar host.
        val showSwitchRegistryHandler = factory.rememberSwitchRegistryResultHandler(onSnackbar, context, eventLocation)

        val availableCredit = homeSummaryItem?.availableCredit
        // Recomputed only when the credit changes. For example, 25.5f becomes a formatted currency
        // string, while null, 0 or a negative amount gives null.
        val availableCreditString = remember(availableCredit) {
            if ((availableCredit ?: 0.0f) > 0.0f) {
                CurrencyFormatter.format(availableCredit ?: 0.0f)
            } else {
                null
            }
        }

        // With the flag off there is never a shower state. With it on, 3 days gives Countdown(3),
        // and -2 is dropped. AddShower is then chosen only when a summary exists, has no shower,
        // and havingShower is not explicitly false, so null counts as wanting one. Otherwise the
        // state is null.
        val showerFormatHelper = if (isShowManEnabled) {
            // Negative day counts mean the soonest shower is already over
            val daysUntilSoonestShower = homeSummaryItem?.daysUntilSoonestShower?.takeIf { it.toInt() >= 0 }
            if (daysUntilSoonestShower != null) {
                ShowerState.Countdown(daysUntilSoonestShower.toInt())
            } else if (homeSummaryItem != null && !homeSummaryItem.hasShower && homeSummaryItem.havingShower != false) {
                ShowerState.AddShower
            } else {
                null
            }
        } else {
            null
        }

        // The greeting is always formatted, but a blank first name turns welcomeText into an empty
        // string instead of a greeting with no name.
        val userFirstName = currentUser?.firstName ?: ""
        val greeting = resources.getString(
            R.string.home_greeting,
            userFirstName
        )
        val userName = if (userFirstName.isBlank()) null else greeting

        val dueDate = currentRegistry?.dueDate
        // Counts calendar days from today's date in the system zone to the due date's date, so
        // today on the 10th and a due date on the 14th gives 4. A due date of today or earlier
        // gives null. Because the key is only dueDate, the count is not refreshed when the day
        // changes while the screen stays composed.
        val daysUntilDueDate = remember(dueDate) {
            if (dueDate == null) {
                return@remember null
            }
            val days = ChronoUnit.DAYS.between(
                SerializableInstant.utcNow().toSystemZoneDateTime().date,
                dueDate.date
            ).toInt()
            if (days <= 0) null else days
        }

        // Missing registry or checklist data turns into empty strings, false or zero instead of
        // null, except for the day counts, the arrival text and the credit string.
        return HomeHeaderState(
            welcomeText = userName ?: "",
            babyRegistryTitle = currentRegistry?.title ?: "",
            isBabyRegistry = currentRegistry?.isBabyRegistry().orFalse(),
            checklistProgress = babyChecklist?.totalCompletedPercentage.orZero(),
            completedChecklistItems = currentRegistry?.itemCount.orZero(),
            purchasedGiftsCount = currentRegistry?.giftsPurchasedCount.orZero(),
            daysUntilDueDate = daysUntilDueDate,
            daysSinceBirthday = homeHeaderItem?.let { homeHeader ->
                val monthsSinceArrivalDate = homeHeader.monthsSinceArrivalDate
                // Months win over weeks. A value of 3 months picks the months plural with 3 as
                // both quantity and format argument. If months is null and weeks is 2, the weeks
                // plural is used. If both are null, the text is null.
                if (monthsSinceArrivalDate != null) {
                    resources.getQuantityString(
                        arrayOf(monthsSinceArrivalDate.toInt()),
                        R.plurals.babys_arrived_months,
                        monthsSinceArrivalDate.toInt()
                    )
                } else {
                    val weeksSinceArrivalDate = homeHeader.weeksSinceArrivalDate
                    if (weeksSinceArrivalDate != null) {
                        resources.getQuantityString(
                            arrayOf(weeksSinceArrivalDate.toInt()),
                            R.plurals.babys_arrived_weeks,
                            weeksSinceArrivalDate.toInt()
                        )
                    } else {
                        null
                    }
                }
            },
            showDeliveryPreview = homeSummaryItem?.dayZero.isTrue(),
            availableCreditString = availableCreditString,
            showShowerState = showerFormatHelper,
            expandedState = ExpandedState(
                titleText = homeHeaderItem?.title,
                teaserText = homeHeaderItem?.teaser,
                ctaText = homeHeaderItem?.ctaText,
                ctaLink = homeHeaderItem?.ctaLink,
                framedImageUrl = homeHeaderItem?.framedImageUrl,
                frameColor = homeHeaderItem?.frameColor,
                illustrationImageUrl = homeHeaderItem?.illustrationImageUrl
            ),
            onSelect = remember(
                this,
                coroutineScope,
                showSwitchRegistryHandler,
                resumeOnboardingBottomSheetState,
                showerHandler
            ) {
                // Rebuilt only when one of the keyed inputs changes, so the UI keeps the same
                // action handler across ordinary recompositions.
                HomeActionHandler(
                    this,
                    coroutineScope,
                    showSwitchRegistryHandler,
                    resumeOnboardingBottomSheetState,
                    showerHandler
                )
            }
        )
    }

    /**
     * The action field carries the current feed's session id as text, which is "0" when there is
     * no feed or session. The given itemId is sent as itemName, while itemId itself is always
     * "registry_summary".
     */
    fun logItemQuantityUpdated(itemId: String) {
        eventLogger.trackQuantityUpdate(
            ItemQuantity(
                action = feedRepo.currentFeed()?.sessionId.orZero().toString(),
                itemId = "registry_summary",
                itemName = itemId,
                itemType = "RegistrySummary"
            ),
            eventLocation
        )
    }

}
