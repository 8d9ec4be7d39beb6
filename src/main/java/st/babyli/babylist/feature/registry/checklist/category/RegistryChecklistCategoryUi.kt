/*
 * Draws the checklist category screen from the presenter's State. A system back press is sent to
 * the presenter as BackPressed, and the loading flag shows a dialog. The shared scaffold holds the
 * app bar, the nav bar with the Checklist tab selected, the app bar's snackbar host and the
 * category content.
 */
package st.babyli.babylist.feature.registry.checklist.category

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import st.babyli.babylist.feature.appbar.AppBar
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen.Event
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen.State

import unnamed.AnalyticsEvents
import unnamed.ChecklistTab
import unnamed.LoadingDialog
import unnamed.NavBar
import unnamed.SharedTopAndBottomBarTransitionScaffold
import com.slack.circuit.runtime.ui.Ui

class RegistryChecklistCategoryUi(
  private val appBar: AppBar,
  private val navBar: NavBar
) : Ui<State> {
  @Composable
  override fun Content(
    state: State,
    modifier: Modifier
  ) {
    BackHandler { state.eventSink(Event.BackPressed) }
    // The dialog is drawn alongside the scaffold rather than replacing it, so the content stays
    // composed during updates.
    if (state.loading) {
      LoadingDialog()
    }
    SharedTopAndBottomBarTransitionScaffold(
      modifier,
      { appBar.Content(style = AnalyticsEvents.EventLocation.CHECKLIST_CATEGORY) },
      { navBar.Content(selectedTab = ChecklistTab.Checklist) },
      appBar.effects.snackbarHostState,
      { ChecklistCategoryContent(state) }
    )
  }

}
