/*
 * Draws the phone-or-email login top section: a full-width column holding a title, an input bound
 * to the UI state and a full-width secondary button, separated by 32 dp gaps.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R

object LoginPhoneOrEmailUi {
    /**
     * Exposed as a static method for Java callers.
     */
    @JvmStatic
    @Composable
    fun LoginWithPhoneOrEmailTopSection(
        uiState: PhoneOrEmailUiState,
        modifier: Modifier?,
    ) {
        // A null modifier is replaced by the plain Modifier before the width is filled.
        Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
            VerticalSpacer(32.dp)
            Text(stringResource(R.string.sign_in_with_phone))
            VerticalSpacer(32.dp)
            // The field is bound to uiState.phoneOrEmailState and uses the body text style.
            PhoneOrEmailInput(uiState.phoneOrEmailState, textStyle = AppTypography.body)
            VerticalSpacer(32.dp)
            // The button submits what the field holds, as the keyboard's done action does.
            AppButton(
                text = stringResource(R.string.sign_in_with_google_sdk_recommended),
                onClick = { uiState.eventSink(LoginPhoneOrEmailScreen.Event.Submit) },
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.Secondary,
            )
            VerticalSpacer(32.dp)
        }
    }
}
