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
        onTabClick: () -> Unit = {},
    ) {
        val state = viewModel.state
        // Registry tabs are shown until the flow emits its first value.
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
            // Keyed on the selected tab and the callback, so TabRow gets a new lambda only when
            // either of them changes.
            val handleTabClick = remember(this@NavBar, selectedTab, onTabClick) {
                { clicked: ChecklistTab, _: Int ->
                    settings.setLastPanel(clicked.view.value)
                    // The last panel is saved on every click, including on the tab already
                    // selected. Only a different tab ends the flow and calls onTabClick.
                    if (clicked != selectedTab) {
                        analytics.endFlow()
                        onTabClick()
                    }
                }
            }

            TabRow(
                tabs = tabs,
                isWishlist = isWishlist,
                selectedTab = selectedTab,
                onClick = handleTabClick,
            )

            NavigationBarsSpacer()
        }
    }
}
