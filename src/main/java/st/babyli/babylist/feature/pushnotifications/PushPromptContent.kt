/*
 * Draws the push-permission prompt's body and turns each of its two buttons into a PushPromptEvent
 * on the state's eventSink; it keeps no state and makes no permission request itself.
 */
package st.babyli.babylist.feature.pushnotifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppButton
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.VerticalSpacer
import st.babyli.babylist.R

/**
 * The push prompt body: an icon, a title, body text and two full-width buttons, separated by 16,
 * 12, 24 and 12 dp spacers. The first button asks for the system dialog, the second declines.
 */
@Composable
internal fun PushPromptContent(state: PushPromptScreen.PushPromptState) {
    // The Column has no modifier, so the caller's container decides width and outer padding, and
    // the buttons' fillMaxWidth fills whatever width that leaves.
    Column {
        // The icon is fixed at 32 by 30 dp, whatever the drawable's own dimensions are.
        Image(painterResource(R.drawable.push_prompt_content), null, Modifier.size(32.dp, 30.dp))
        VerticalSpacer(16.dp)
        Text(stringResource(R.string.push_prompt_content_title))
        VerticalSpacer(12.dp)
        Text(stringResource(R.string.push_prompt_content))
        VerticalSpacer(24.dp)
        // remember keyed on state keeps the same onClick lambda across recompositions; when a new
        // state arrives, the lambda is rebuilt to capture its eventSink.
        AppButton(
            text = stringResource(R.string.primary_label),
            onClick = remember(state) { { state.eventSink(PushPromptScreen.PushPromptEvent.ShowSystemPushRequestDialog) } },
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Primary,
            size = ButtonSize.Large,
        )
        VerticalSpacer(12.dp)
        // Built the same way as the button above, but sends PushDeclined and uses the secondary
        // style.
        AppButton(
            text = stringResource(R.string.negative_text),
            onClick = remember(state) { { state.eventSink(PushPromptScreen.PushPromptEvent.PushDeclined) } },
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Secondary,
            size = ButtonSize.Large,
        )
    }
}
