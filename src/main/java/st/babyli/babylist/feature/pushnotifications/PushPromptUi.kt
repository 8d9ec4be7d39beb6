package st.babyli.babylist.feature.pushnotifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import unnamed.BottomSheet
import unnamed.Modifier2
import unnamed.PaddingValuesImpl
import unnamed.PushPromptContent

@Composable
internal fun PushPromptUi(
    modifier: Modifier2,
    state: PushPromptScreen.PushPromptState
) {
    // Shows the prompt as a bottom sheet; the content gets the state so its buttons reach the
    // event sink.
    BottomSheet(
        modifier = modifier,
        contentPadding = PaddingValuesImpl(16.dp, 12.dp, 16.dp, 24.dp)
    ) {
        PushPromptContent(state)
    }
}
