/*
 * Lays the sheet out as one padded column: the message, then two full-width buttons whose clicks
 * go back through state.onEvent, so the screen's presenter decides what each does. The state's
 * isSubmitting flag links the buttons: it puts the pause button into its loading look and disables
 * the continue button until the pause request is done.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen

/**
 * The confirm-pause sheet's body: the option's message, the pause button (loading while the pause
 * is sent) and the button that goes on with what the user was about to do.
 */
@Composable
fun ConfirmPauseSheetContent(
    modifier: Modifier,
    state: ConfirmPauseDialogScreen.State,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
        // The option picks this message and, further down, the continue button's label, so both
        // texts match the choice the user is pausing over.
        Text(
            text = stringResource(state.option.messageRes),
            style = AppTypography.body,
        )
        VerticalSpacer(24.dp)
        AppButton(
            text = stringResource(R.string.confirm_pause_pause_registry),
            onClick = { state.onEvent(ConfirmPauseDialogScreen.Event.Pause) },
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Primary,
            isLoading = state.isSubmitting,
        )
        VerticalSpacer(8.dp)
        // The label comes from the option's buttonSize, not a fixed string.
        AppButton(
            text = stringResource(state.option.buttonSize.labelRes),
            onClick = { state.onEvent(ConfirmPauseDialogScreen.Event.Continue) },
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Secondary,
            enabled = !state.isSubmitting,
        )
    }
}
