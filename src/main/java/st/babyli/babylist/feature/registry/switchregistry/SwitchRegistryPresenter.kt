/*
 * Presents the registry-switching sheet. It turns the provider's registry state into a recent list
 * and an active count, and maps each UI event to one of three things: launching a creation flow,
 * loading the chosen registry, or popping the navigator with a result. On first composition it
 * records a screen view. refreshRegistries then loads registries only when none are loaded, and
 * its progress reaches the UI as isLoading.
 */
package st.babyli.babylist.feature.registry.switchregistry

import unnamed.AnalyticsEvents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.WishlistType
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.ActiveRegistryCountFlow
import unnamed.OnboardingDestination as CreateBabyRegistryRequest
import unnamed.CreateWishlistRequest
import unnamed.ErrorReporter
import unnamed.LaunchContract
import unnamed.LaunchedOnceEffect
import unnamed.LauncherHost
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RegistryListFlow
import unnamed.RegistryListProvider
import unnamed.RegistryRepository

class SwitchRegistryPresenter(
    val screen: SwitchRegistryScreen,
    private val navigator: Navigator,
    private val launcherHost: LauncherHost,
    private val viewModel: RegistryListProvider,
    private val errorReporter: ErrorReporter,
    private val analytics: EventTracker,
    private val registryLoader: RegistryRepository,
) : Presenter<SwitchRegistryScreen.State> {
    /**
     * Held outside composition so the suspend refreshRegistries can write it, and present
     * recomposes when it changes.
     */
    private val loadingState = mutableStateOf(false)

    @Composable
    override fun present(): SwitchRegistryScreen.State {
        val registries = RegistryListFlow(viewModel.state, this).collectAsState(initial = emptyList()).value
        val registryCount = ActiveRegistryCountFlow(viewModel.state).collectAsState(initial = 0).value
        val coroutineScope = rememberCoroutineScope()
        // A null registry in the launcher result closes the sheet with no result; otherwise the
        // caller receives Changed with the returned registry.
        val registryLauncher = launcherHost.rememberLauncher(LaunchContract()) { result ->
            val registry = result.registry
            coroutineScope.launch {
                if (registry == null) {
                    navigator.pop(null)
                } else {
                    navigator.pop(SwitchRegistryScreen.Action.Changed(registry))
                }
            }
        }

        LaunchedOnceEffect {
            EventTracker.runTracking { analytics.trackScreenView(screen.location) }
        }

        // Keyed on Unit, so the refresh runs once when present enters composition rather than on
        // every recomposition.
        LaunchedEffect(Unit) { refreshRegistries() }

        val loading = loadingState.value

        return SwitchRegistryScreen.State(
            currentRegId = screen.currentRegId,
            registryCount = registryCount,
            recentRegistries = registries,
            eventSink = { event ->
                when (event) {
                    is SwitchRegistryScreen.Event.CreateRegistrySelected -> coroutineScope.launch {
                        registryLauncher.launch(CreateBabyRegistryRequest(screen.location, false))
                        analytics.trackRegistryAction(AnalyticsEvents.EventLocation.BABY_REGISTRY)
                    }

                    is SwitchRegistryScreen.Event.CreateBirthdayWishlistSelected -> coroutineScope.launch {
                        registryLauncher.launch(
                            CreateWishlistRequest(screen.location, WishlistType.Birthday),
                        )
                        analytics.trackRegistryAction(AnalyticsEvents.EventLocation.BIRTHDAY)
                    }

                    is SwitchRegistryScreen.Event.CreateHolidayWishlistSelected -> coroutineScope.launch {
                        registryLauncher.launch(
                            CreateWishlistRequest(screen.location, WishlistType.Holiday),
                        )
                    }

                    // The caller opens the list of all registries once the sheet is gone.
                    is SwitchRegistryScreen.Event.SeeAllSelected -> navigator.pop(SwitchRegistryScreen.Action.SeeAllRegistries)

                    is SwitchRegistryScreen.Event.RegistrySelected -> coroutineScope.launch {
                        // On failure nothing happens: the sheet stays open and no action is
                        // tracked. Only a successful load pops with Changed and tracks the action.
                        registryLoader.loadRegistry(event.registryId).onSuccess { registry ->
                            navigator.pop(SwitchRegistryScreen.Action.Changed(registry))
                            analytics.trackRegistryAction(screen.location)
                        }
                    }
                }
            },
            isLoading = loading
        )
    }

    /**
     * Handles three cases. If a load is already in progress, it raises the flag and waits for that
     * load. If data is present, it does nothing. Otherwise it starts loadRegistries itself and
     * shows any failure through errorReporter.
     */
    private suspend fun refreshRegistries() {
        val state = viewModel.state
        val value = state.value

        // A load is already running: wait for it instead of starting another one.
        if (value is DataResult.Loading<*>) {
            loadingState.value = true
            // Suspends until the shared state leaves Loading, whether it ends in data or in
            // failure.
            state.first { it !is DataResult.Loading<*> }
            loadingState.value = false
            return
        }

        // A state that holds a non-null value counts as loaded, so no new request is sent.
        val isDataLoaded = value.valueOrNull != null
        if (isDataLoaded) return

        loadingState.value = true
        viewModel.loadRegistries()
            .onFailure { errorReporter.showThrowable(it) }
        loadingState.value = false
    }

    /**
     * Callers supply only the screen and navigator; the implementation provides the other
     * constructor dependencies.
     */
    interface Factory {
        fun create(screen: SwitchRegistryScreen, navigator: Navigator): SwitchRegistryPresenter
    }
}
