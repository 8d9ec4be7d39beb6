/*
 * Builds the menu screen state for Circuit. On each composition it reads the debug and
 * personal-finance flags, derives the menu list from the loader, runs an embedded health-banner
 * presenter, and returns the loading flag, the items and an event handler. Loading and banner
 * state live in mutableState fields on the presenter instance, so they outlast recompositions. Row
 * clicks are tracked with the row's 1-based position among clickable rows, and links open as
 * browser destinations through the deeplink navigator.
 */
package st.babyli.babylist.feature.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuitx.effects.ImpressionEffect
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.healthbanner.HealthBannerPresenter
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.menu.MenuScreen.MenuItem as MenuRow
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.BrowserDestination
import unnamed.DeeplinkNavigator
import unnamed.DebugHelper
import unnamed.MenuActionHandler
import unnamed.MenuListSubmitter
import unnamed.EventPayload
import unnamed.MenuItemsLoader
import unnamed.MenuLoader
import unnamed.CurrentUserRepository

/**
 * The assisted Factory supplies the navigator and screen when it creates the presenter; Dagger
 * injects every other dependency.
 */
class MenuPresenter @AssistedInject constructor(
    @Assisted val circuit: Navigator,
    @Assisted screen: MenuScreen,
    val deeplinkNavigator: DeeplinkNavigator,
    val eventTracker: EventTracker,
    val userRepository: CurrentUserRepository,
    val menuLoader: MenuItemsLoader,
    val loader: MenuLoader,
    val debugHelper: DebugHelper,
    val featureFlagsRepo: FeatureFlagsRepo,
    val healthBannerPresenterFactory: HealthBannerPresenter.Factory,
) : Presenter<MenuScreen.MenuState> {

    /**
     * Taken from the screen once at construction and reused for both impression and click
     * tracking.
     */
    val location = screen.location
    val loadingState = mutableStateOf(false)
    val bannerState = mutableStateOf(HealthBannerScreen.State())

    @Composable
    override fun present(): MenuScreen.MenuState {
        val scope = rememberCoroutineScope()

        // Fires the left-nav impression when the presenter enters composition, not on every
        // recomposition.
        ImpressionEffect { menuLoader.trackImpressionForLeftNav(location) }
        // Both flags are read again on each composition, and their values key the menu list memo
        // below.
        val isDebugAvailable = debugHelper.isDebugMenuEnabled()
        val personalFinanceFeatureEnabled = featureFlagsRepo.isFeatureEnabled(FeatureFlag.PersonalFinanceMenu)

        // The memo is rebuilt whenever either flag or the banner state changes, even though the
        // banner state is not read inside the block.
        val menuItems = remember(isDebugAvailable, bannerState.value, personalFinanceFeatureEnabled) {
            derivedStateOf {
                val menuState = menuLoader.getLoadedMenuItems(isDebugAvailable, personalFinanceFeatureEnabled)
                menuState
            }
        }

        // Has no keys, so the banner presenter is created once and kept for the life of this
        // composition.
        val healthBannerPresenter = remember {
            healthBannerPresenterFactory.create(
                screen = HealthBannerScreen(AnalyticsEvents.EventLocation.MENU),
                onDismiss = MenuListSubmitter(this, menuItems)
            )
        }
        // Stores the banner's latest state on each composition, and a new value rebuilds the menu
        // list memo above.
        bannerState.value = healthBannerPresenter.present(HealthBannerPresenter.ParentState(null))

        // The handler gets the presenter, the coroutine scope and the derived list, so its actions
        // can call back into this presenter.
        return MenuScreen.MenuState(loadingState.value, menuItems.value, MenuActionHandler(this, scope, menuItems))
    }

    @AssistedFactory
    fun interface Factory {
        fun create(circuit: Navigator, screen: MenuScreen): MenuPresenter
    }

    /**
     * Wraps the URL and title resource in a standard browser destination for the deeplink
     * navigator.
     */
    fun openLink(browserTitleRes: Int, browserUrl: String) {
        deeplinkNavigator.launchDestination(
            BrowserDestination.Standard(EventPayload.Web(browserUrl, browserTitleRes)),
            null
        )
    }

    /**
     * Tracks only when both the title and the analytics name are non-null. The `return` inside `let`
     * exits this method without tracking.
     */
    fun onMenuItemHandled(rowClicked: MenuRow, menuItems: List<MenuListEntry>) {
        // The position is computed against the list the caller passes in, sent as a Double amount,
        // and the row's URL goes out as the extra label.
        rowClicked.getTitle()?.let {
            EventTracker.trackLeftMenuNav(
                eventTracker,
                label = it,
                location = location,
                detail = rowClicked.getAnalyticsName() ?: return,
                amount = findRowPosition(rowClicked, menuItems).toDouble(),
                extraLabel = rowClicked.getUrl()
            )
        }
    }

    companion object {
        // 1-based position among clickable rows, 0 when the row is not found
        fun findRowPosition(rowClicked: MenuRow, items: List<MenuListEntry>): Int {
            // Headers, dividers and actions with a ClickDebugAction event are dropped first, and
            // only a MenuAction or MenuBanner whose onClickEvent equals the row can match; for
            // example, [Header, action for A, Divider, debug action, banner for B] filters to [A,
            // B], so B gives 1 + 1 = 2.
            return items.filterNot { it is MenuListEntry.MenuHeader || it is MenuListEntry.MenuDivider || it is MenuListEntry.MenuAction && it.onClickEvent is MenuRow.ClickAction.DebugClickAction.ClickDebugAction }
                .indexOfFirst { (it is MenuListEntry.MenuAction && it.onClickEvent == rowClicked) || (it is MenuListEntry.MenuBanner && it.onClickEvent == rowClicked) } + 1
        }
    }
}
