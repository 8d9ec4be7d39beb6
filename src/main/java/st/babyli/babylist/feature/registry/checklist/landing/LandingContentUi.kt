/*
 * Renders the checklist landing screen from its Circuit state. The scaffold has the checklist app
 * bar on top, the nav bar with the checklist tab selected below it, and the state's list as
 * content.
 */
package st.babyli.babylist.feature.registry.checklist.landing

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.appbar.AppBar
import unnamed.AnalyticsEvents
import unnamed.ChecklistTab
import unnamed.NavBar
import unnamed.SharedTopAndBottomBarTransitionScaffold
import com.slack.circuit.runtime.ui.Ui
import unnamed.LoadingDialog

class LandingContentUi(
    private val appBar: AppBar,
    private val navigation: NavBar,
) : Ui<RegistryChecklistLandingScreen.State> {

    @Composable
    override fun Content(state: RegistryChecklistLandingScreen.State, modifier: Modifier) {
        // Back presses go to the state's eventSink as BackPressed instead of the default back
        // handling.
        BackHandler { state.eventSink(RegistryChecklistLandingScreen.Event.BackPressed) }

        // The dialog is composed in addition to the scaffold, not instead of it, so the list stays
        // composed behind it while loading.
        if (state.loading) {
            LoadingDialog()
        }

        // The snackbar host comes from the app bar's effects, so snackbars raised there show
        // inside this scaffold.
        SharedTopAndBottomBarTransitionScaffold(
            modifier = modifier,
            topBar = {
                appBar.Content(style = AnalyticsEvents.EventLocation.CHECKLIST)
            },
            bottomBar = {
                navigation.Content(selectedTab = ChecklistTab.Checklist)
            },
            snackbarHostState = appBar.effects.snackbarHostState,
            content = {
                state.ListContent()
            },
        )
    }
}
