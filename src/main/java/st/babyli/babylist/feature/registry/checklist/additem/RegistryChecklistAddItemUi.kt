/*
 * Draws the checklist add-item screen inside a scaffold, with the shared app bar on top, the nav
 * bar below and the body given the whole state. Every user action is sent as an event through the
 * state's event sink rather than handled here.
 */
package st.babyli.babylist.feature.registry.checklist.additem

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.appbar.AppBar
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen.State as RegistryChecklistAddItemState
import unnamed.AnalyticsEvents
import unnamed.ChecklistTab
import unnamed.NavBar
import unnamed.SharedTopAndBottomBarTransitionScaffold
import com.slack.circuit.runtime.ui.Ui

class RegistryChecklistAddItemUi(
    private val appBar: AppBar,
    private val theme: NavBar,
) : Ui<RegistryChecklistAddItemState> {
    @Composable
    override fun Content(state: RegistryChecklistAddItemState, modifier: Modifier) {
        // Handles system back by sending BackPressed, the same event the app bar's close button
        // sends.
        BackHandler(onBack = { state.eventSink(RegistryChecklistAddItemEvent.BackPressed) })
        // The tab callback always sends ChecklistNavBarClicked, with the checklist tab shown as
        // selected. The snackbar host state is taken from the app bar's effects.
        SharedTopAndBottomBarTransitionScaffold(
            modifier = modifier,
            topBar = {
                appBar.Content(style = AnalyticsEvents.EventLocation.CHECKLIST, onClose = { state.eventSink(RegistryChecklistAddItemEvent.BackPressed) })
            },
            bottomBar = {
                theme.Content(selectedTab = ChecklistTab.Checklist, onTabClick = { state.eventSink(RegistryChecklistAddItemEvent.ChecklistNavBarClicked) })
            },
            snackbarHostState = appBar.effects.snackbarHostState,
        ) {
            // The body gets the full state, including the store list and the event sink.
            ChecklistAddItemContent(state = state)
        }
    }
}
