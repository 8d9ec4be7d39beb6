/*
 * Injected composable holder that draws the checklist tab row. It derives the nav tab type from
 * the state of NavTabTypeUseCase through NavTabTypeFlow. Wishlist or registry tabs are picked to
 * match. Each click sets the EventTracker screen name, then either runs a CatalogNavigationAction
 * or calls the host's onTabClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import javax.inject.Inject
import st.babyli.babylist.utility.EventTracker

class NavBar @Inject constructor(
    private val viewModel: NavTabTypeUseCase,
    private val analytics: DeeplinkNavigator,
    private val settings: EventTracker,
) {

    @Composable
    fun Content(
        selectedTab: ChecklistTab,
        onTabClick: (ChecklistTab) -> Unit = {},
    ) {
        val state = viewModel.state
        // Collection starts at Registry, so registry tabs are drawn until the flow first emits; a
        // Wishlist emission then swaps in the wishlist tabs.
        val navTabType by NavTabTypeFlow(state).collectAsState(initial = NavTabType.Registry)
        val isWishlist = navTabType == NavTabType.Wishlist
        val tabs = if (isWishlist) getWishlistTabs() else getRegistryTabs()

        Column(
            modifier = Modifier
                .background(
                    color = NavBarColors.Default.background,
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keyed on selectedTab and onTabClick, so the handler is rebuilt whenever either
            // changes and never compares against a stale selection.
            val handleTabClick = remember(this@NavBar, selectedTab, onTabClick) {
                { clicked: ChecklistTab, _: Int ->
                    // The tapped tab's page becomes the screen analytics reports. Only a different
                    // tab opens its page (from the selected tab's page); the host's action runs
                    // for the tab already selected, clicked again.
                    settings.screenName = clicked.view.name
                    // The Int argument passed by TabRow is ignored. With the default onTabClick,
                    // clicking the already-selected tab changes only the tracked screen name.
                    if (clicked != selectedTab) CatalogNavigationAction(null, clicked, analytics, selectedTab.view)() else onTabClick(clicked)
                }
            }

            TabRow(
                tabs = tabs,
                isWishlist = isWishlist,
                selectedTab = selectedTab,
                onClick = handleTabClick,
            )

            // Placed last in the column, so it sits below the tab row.
            NavigationBarsSpacer()
        }
    }
}
