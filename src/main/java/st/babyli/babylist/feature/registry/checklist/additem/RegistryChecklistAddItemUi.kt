package st.babyli.babylist.feature.registry.checklist.additem

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.appbar.AppBar
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen.RegistryChecklistAddItemState
import unnamed.LocalAppColors
import unnamed.NavBar
import unnamed.SharedTopAndBottomBarTransitionScaffold
import com.slack.circuit.runtime.ui.Ui

class RegistryChecklistAddItemUi(
    private val appBar: AppBar,
    private val theme: NavBar,
) : Ui<RegistryChecklistAddItemState> {
    @Composable
    override fun Content(state: RegistryChecklistAddItemState, modifier: Modifier) {
        BackHandler(onBack = { state.eventSink(RegistryChecklistAddItemEvent.RetryLoad) })
        // The scaffold reports whether the bottom bar is visible and the padding it takes, and
        // both are passed on so the content can inset itself around the bars.
        SharedTopAndBottomBarTransitionScaffold(
            topBar = { appBar.Content(state, Modifier) },
            bottomBar = { theme.Content(state, Modifier) },
            background = LocalAppColors.current.background,
        ) { isBottomBarVisible, padding ->
            AddItemContent(
                state = state,
                isBottomBarVisible = isBottomBarVisible,
                contentPadding = padding,
            )
        }
    }
}
