package st.babyli.babylist.feature.pushnotifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

@Composable
internal fun PushPromptUi(
    modifier: Modifier,
    state: PushPromptScreen.PushPromptState
) {
    // Shows the prompt's content in a padded column; the content gets the state so its buttons reach the
    // event sink.
    Column(
        modifier = modifier.padding(16.dp, 12.dp, 16.dp, 24.dp)
    ) {
        PushPromptContent(state)
    }
}
