/*
 * Draws the home screen from its state through HomeScaffold, with the injected app bar on top,
 * styled by the state's location, and the injected nav bar below, whose tab clicks can feed a
 * HomeTabClicked event back into the state's eventSink.
 */
package st.babyli.babylist.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.appbar.AppBar
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ChecklistTab
import unnamed.NavBar
import com.slack.circuit.runtime.ui.Ui

class HomeContentRenderer(
    private val appBar: AppBar,
    private val navigation: NavBar,
) : Ui<HomeScreen.State> {
    @Composable
    override fun Content(
        state: HomeScreen.State,
        modifier: Modifier,
    ) {
        HomeScaffold(
            state = state,
            modifier = modifier,
            topBar = { appBar.Content(style = state.location) },
            // The home layout is the Home tab, the feed layout the Feed tab; its own tab clicked again is HomeTabClicked.
            bottomBar = {
                navigation.Content(selectedTab = if (state.location == EventLocation.FEED) ChecklistTab.Feed else ChecklistTab.Home) {
                    // A click on a tab whose view differs from the current location sends nothing
                    // from here.
                    if (it.view == state.location) state.eventSink(HomeScreen.HomeScreenEvent.HomeTabClicked)
                }
            },
        )
    }
}
