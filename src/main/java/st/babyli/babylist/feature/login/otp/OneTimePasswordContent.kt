/*
 * Adapts Circuit's Ui interface for the one-time-password screen by passing the state and modifier
 * straight to OneTimePasswordUi, adding no logic of its own.
 */
package st.babyli.babylist.feature.login.otp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class OneTimePasswordContent : Ui<OneTimePasswordScreen.State> {

    @Composable
    override fun Content(
        state: OneTimePasswordScreen.State,
        modifier: Modifier,
    ) {
        OneTimePasswordUi(modifier = modifier, state = state)
    }
}
