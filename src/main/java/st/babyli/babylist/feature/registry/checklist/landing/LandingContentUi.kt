package st.babyli.babylist.feature.registry.checklist.landing

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.appbar.AppBar
import unnamed.ListContent
import unnamed.NavBar
import unnamed.ScreenContent
import unnamed.SharedTopAndBottomBarTransitionScaffold
import com.slack.circuit.runtime.ui.Ui
import unnamed.Modifier
import unnamed.cs3
import unnamed.LoadingDialog
import unnamed.tof

class LandingContentUi(
    private val appBar: AppBar,
    private val navigation: NavBar,
) : Ui<RegistryChecklistLandingScreen.State> {

    @Composable
    override fun Content(state: RegistryChecklistLandingScreen.State, modifier: Modifier) {
        // Back presses only emit BackPressed into the state's event sink.
        cs3.a { state.eventSink(RegistryChecklistLandingScreen.Event.BackPressed) }

        // The dialog is drawn in addition to the scaffold, which always renders, so content stays
        // composed while loading.
        if (state.loading) {
            LoadingDialog()
        }

        val listContent: @Composable () -> Unit = { state.ListContent() }
        val transitionState = tof.a.current.a
        SharedTopAndBottomBarTransitionScaffold(
            modifier = modifier,
            topBar = {
                appBar.content()
            },
            bottomBar = {
                navigation.content()
            },
            transitionState = transitionState,
            content = {
                unnamed.ScreenContent(listContent)
            },
        )
    }
}
