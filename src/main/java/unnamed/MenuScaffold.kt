package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R

/**
 * The scaffold every menu child screen shares: a title bar whose back arrow (shown while
 * [MenuState.showBackButton]) and the system back send [MenuChildEvent.OnBackPressed], a save
 * action shown while [MenuState.isSaveEnabled] that sends [MenuChildEvent.OnSave]. The bar's
 * padding is already applied to [content]. [MenuState.isLoading] draws nothing here: the screens
 * set it once, for good (the arrival date, shipping preferences and account forms), so a loading
 * dialog read from it covered their forms.
 */
@Composable
fun MenuScaffold(
    modifier: Modifier = Modifier,
    title: String,
    state: MenuState,
    content: @Composable (PaddingValues) -> Unit,
) {
    BackHandler { state.eventSink(MenuChildEvent.OnBackPressed) }
    ToolbarScaffold(
        titleText = title,
        modifier = modifier,
        navigationIcon = { if (state.showBackButton) BLIcons.Back() },
        onNavigationClick = { if (state.showBackButton) state.eventSink(MenuChildEvent.OnBackPressed) },
        actions = {
            if (state.isSaveEnabled) {
                TextButton(onClick = { state.eventSink(MenuChildEvent.OnSave) }) {
                    Text(stringResource(R.string.save), color = AppColors.text.link)
                }
            }
        },
    ) {
        content(PaddingValues())
    }
}
