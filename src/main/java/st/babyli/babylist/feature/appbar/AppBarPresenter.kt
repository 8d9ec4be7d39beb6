/*
 * Turns the AppBarScreen flags and several repository flows into an AppBarState for Circuit. The
 * state holds a fixed-order item list and an eventSink that routes taps to navigation, activity
 * starts or effect classes. One-shot UI effects travel through a rendezvous Channel exposed as
 * uiEffect. Share requests go to the shared EventChannelHolder instead. Launch results return
 * through onLaunchResult.
 */
package st.babyli.babylist.feature.appbar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.menu.MenuActivity
import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.AuthRepository
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.Cart
import unnamed.CartManager
import unnamed.DeeplinkNavigator
import unnamed.EventChannelHolder
import unnamed.LaunchContract
import unnamed.LaunchResult
import unnamed.LauncherFactory
import unnamed.MessageCenterInboxRepository
import unnamed.MessageCenterIntentFactory
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.RegistryRoute
import unnamed.SearchDestinations
import unnamed.SnackbarVisualsMapper

public class AppBarPresenter(
    private val screen: AppBarScreen,
    private val onClose: () -> Unit,
    private val onEvent: (BlSnackbarVisuals) -> Unit,
    private val context: Context,
    internal val actions: EventChannelHolder,
    private val navigator: DeeplinkNavigator,
    private val snackbarVisualsMapper: SnackbarVisualsMapper,
    private val settings: CartManager,
    private val registryRepository: ActiveRegistryRepository,
    private val authRepository: AuthRepository,
    private val featureFlags: MessageCenterInboxRepository,
    launcherFactory: LauncherFactory,
    private val helper: EventTracker,
) : Presenter<AppBarScreen.AppBarState> {
    internal val style: AnalyticsEvents.EventLocation = screen.location
    /**
     * Channel() is a rendezvous channel, so send suspends until something collects uiEffect.
     */
    internal val events: Channel<AppBarScreen.AppBarEffect> = Channel()
    /**
     * receiveAsFlow hands each effect to just one collector, even if several collect.
     */
    private val uiState: Flow<AppBarScreen.AppBarEffect> = this.events.receiveAsFlow()

    interface AppBarPresenterFactory {
        fun create(
            screen: AppBarScreen,
            onClose: () -> Unit,
            onEvent: (BlSnackbarVisuals) -> Unit,
        ): AppBarPresenter
    }

    // Handles the result delivered to the launcher registered in present().
    fun onLaunchResult(result: LaunchResult) { when (result.status) {
        // Navigates to the registry home screen. It finishes the host only when the context is a
        // RegistryActivity; from any other context only the navigation happens.
        LaunchResult.Status.Success -> {
            navigator.launchDestination(RegistryRoute.HomeScreen(true), null)
            val current = this.context
            if (current is RegistryActivity) {
                current.finish()
            }
        }
        // A failure becomes a snackbar only if the mapper returns visuals. A null mapping shows
        // nothing.
        LaunchResult.Status.Failure -> {
            val visuals = snackbarVisualsMapper.map(result)
            if (visuals != null) {
                onEvent(visuals)
            }
        }
    } }

    @Composable
    override fun present(): AppBarScreen.AppBarState {
        // collectAsState makes each of these flows trigger recomposition when it emits.
        val homeFeedItemCountState by this.settings.availableItemCountState.collectAsState()
        val inbox by this.featureFlags.inboxFlow.collectAsState()
        // Registry is null when the state holds no value. In that case profilePhotoUrl is null and
        // an avatar tap sends nothing.
        val registry: Registry? = this.registryRepository.state.collectAsState().value.getValueOrNull()
        val userAuth by this.authRepository.userAuthFlow.collectAsState()
        // A null userAuth counts as not spoofing.
        val isSpoofing = userAuth?.isSpoofing == true
        val scope = rememberCoroutineScope()
        // Each branch adds exactly one item, so the list always has six. For example,
        // showBackChevron=true and showShare=false gives BackChevron, Avatar, Spacer, Search,
        // MessageCenter, Cart.
        val items = remember(this.screen) {
            buildList {
                if (screen.showBackChevron) {
                    add(AppBarScreen.AppBarItemType.BackChevron)
                } else {
                    add(AppBarScreen.AppBarItemType.Menu)
                }
                add(AppBarScreen.AppBarItemType.Avatar)
                add(AppBarScreen.AppBarItemType.Spacer)
                add(AppBarScreen.AppBarItemType.Search)
                if (screen.showShare) {
                    add(AppBarScreen.AppBarItemType.Share)
                } else {
                    add(AppBarScreen.AppBarItemType.MessageCenter)
                }
                add(AppBarScreen.AppBarItemType.Cart)
            }.toImmutableList()
        }
        val launcher = LauncherFactory.rememberLauncher(LaunchContract()) { result ->
            onLaunchResult(result)
        }
        return AppBarScreen.AppBarState(
            items = items,
            isSpoofing = isSpoofing,
            showAvatar = this.screen.showAvatar,
            profilePhotoUrl = registry?.photoUrl,
            homeFeedCartItemCount = homeFeedItemCountState,
            inboxHasEvents = inbox,
            uiEffect = uiState,
            eventSink = { item ->
                when (item) {
                    // Spacer falls to else and does nothing.
                    AppBarScreen.AppBarItemType.BackChevron -> onClose()
                    AppBarScreen.AppBarItemType.Avatar -> {
                        // Uses the registry captured in this composition, not a fresh read.
                        scope.launch { SwitchRegistryEffect(registry, this@AppBarPresenter).run() }
                    }
                    AppBarScreen.AppBarItemType.Share -> {
                        scope.launch { ShareEffect(this@AppBarPresenter).run() }
                    }
                    // Menu starts an activity directly through the context, while the other
                    // targets go through the navigator.
                    AppBarScreen.AppBarItemType.Menu -> context.startActivity(MenuActivity.Launcher.createIntent(context, null))
                    AppBarScreen.AppBarItemType.Search -> navigator.launchDestination(SearchDestinations.SearchNavKey(style))
                    AppBarScreen.AppBarItemType.MessageCenter -> navigator.launchDestination(MessageCenterIntentFactory())
                    AppBarScreen.AppBarItemType.Cart -> navigator.launchDestination(Cart)
                    else -> Unit
                }
            }
        )
    }
}
