/*
 * Renders the guides screen inside a scaffold with the app bar, bottom nav bar and snackbar host,
 * and delegates the list to GuidesContent. System back presses become OnBackPressed events.
 * Tapping the already-selected Guides tab scrolls the list back to the top.
 */
package st.babyli.babylist.feature.guides

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold as AppScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.appbar.AppBar
import st.babyli.babylist.feature.guides.GuidesScreen.GuidesEvent
import st.babyli.babylist.feature.guides.GuidesScreen.UiState
import unnamed.AnalyticsEvents
import unnamed.BLSnackbarHost
import unnamed.ChecklistTab
import unnamed.LocalSimpleState
import unnamed.NavBar
import com.slack.circuit.runtime.ui.Ui

class GuidesUi(private val appBar: AppBar, private val navBar: NavBar) :
  Ui<UiState> {
  @Composable
  override fun Content(state: UiState, modifier: Modifier) {
    // Created here rather than in GuidesContent so the nav bar's tab handler and the list share
    // one scroll state.
    val lazyListState = rememberLazyListState()
    // Needed because scrollToItem suspends, and the tab click callback is not a coroutine.
    val scope = rememberCoroutineScope()

    // Routes the system back gesture through the presenter, which pops the navigator.
    BackHandler { state.eventSink.invoke(GuidesEvent.OnBackPressed) }
    val snackbarHostState = LocalSimpleState.current.snackbarHostState
    AppScaffold(
      modifier = modifier,
      topBar = { appBar.Content(style = AnalyticsEvents.EventLocation.GUIDES) },
      bottomBar = {
        navBar.Content(selectedTab = ChecklistTab.Guides, onTabClick = { tab -> if (tab == ChecklistTab.Guides) scope.launch { lazyListState.scrollToItem(0) } })
      },
      snackbarHost = { BLSnackbarHost(snackbarHostState) },
    ) { innerPadding ->
      Box(modifier = Modifier.padding(innerPadding)) {
        GuidesContent(state = state, listState = lazyListState)
      }
    }
  }
}
