/*
 * Circuit Ui for the confirm-pause screen that passes the state and modifier straight to
 * ConfirmPauseDialogUi.
 */
package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ConfirmPauseUi : Ui<ConfirmPauseDialogScreen.State> {
    @Composable
    override fun Content(
        state: ConfirmPauseDialogScreen.State,
        modifier: Modifier
    ) = ConfirmPauseDialogUi(
        state = state,
        modifier = modifier
    )
}
