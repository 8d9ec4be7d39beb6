/*
 * Debug dialog that lets the user type a feed session id and reports the result as an Action.
 * Content keeps the edited text in remembered Compose state, seeded from initialSessionId. It
 * passes that text to BodyContent, which shows the explanation and the text field. Confirming
 * dispatches SubmitClicked with the current text, and the other dialog callbacks dispatch Dismiss.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

data class DebugFeedSessionOverlay(
    val initialSessionId: String?,
) : ObservableScreen6<DebugFeedSessionOverlay.Action> {
    /**
     * Content reports the user's choice through these two actions only.
     */
    sealed interface Action {
        data class SubmitClicked(val sessionId: String) : Action
        data object Dismiss : Action
    }

    @Composable
    override fun Content(eventHandler: EventListener<Action>) {
        // A null initial id starts the field empty. remember keeps the edits when this dialog
        // recomposes.
        val sessionIdState = remember { mutableStateOf(initialSessionId ?: "") }

        BaseAlertDialog(
            stringResource(R.string.debug_feed_session_overlay_08d6),
            stringResource(R.string.debug_feed_session_overlay),
            {
                BodyContent(
                    sessionId = sessionIdState.value,
                    updateSessionId = { sessionIdState.value = it },
                )
            },
            stringResource(R.string.confirm_label),
            {
                // Sends whatever is in the field, including an empty string. Nothing here trims or
                // checks the text.
                eventHandler.dispatch(
                    Action.SubmitClicked(sessionIdState.value),
                )
            },
            {
                // The last two callbacks both dispatch Dismiss, so either way of closing without
                // confirming looks the same to the handler.
                eventHandler.dispatch(Action.Dismiss)
            },
            {
                eventHandler.dispatch(Action.Dismiss)
            },
        )
    }

    @Composable
    fun BodyContent(
        sessionId: String,
        updateSessionId: (String) -> Unit,
    ) {
        // Holds no state of its own: the caller owns the text, and every keystroke goes back
        // through updateSessionId.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                BaseText(
                    text = stringResource(R.string.debug_feed_session_overlay_text),
                    style = StyleModifiers.withColor(StyleTokens.body, ThemeColors.PrimaryPalette.main),
                    modifier = Modifier.fillMaxWidth(1f),
                )
                SpacerLayout.Vertical(16f)
                BaseTextField(
                    value = sessionId,
                    onValueChange = { updateSessionId(it) },
                    label = stringResource(R.string.debug_feed_session_overlay_label),
                )
            },
        )
    }
}
