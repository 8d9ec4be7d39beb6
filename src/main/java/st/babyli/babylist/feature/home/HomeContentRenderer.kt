package st.babyli.babylist.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.appbar.AppBar
import unnamed.NavBar
import com.slack.circuit.runtime.ui.Ui

class HomeContentRenderer(
    private val appBar: AppBar,
    private val navigation: NavBar,
) : Ui<HomeScreen.HomeState> {
    @Composable
    override fun Content(
        state: HomeScreen.HomeState,
        modifier: Modifier,
    ) {
        HomeContent(
            state = state,
            modifier = modifier,
            topBar = { HomeTopBar(appBar = appBar, state = state) },
            bottomBar = { HomeBottomBar(navBar = navigation, state = state) },
        )
    }
}
