package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R

/**
 * The log-in screen's first step: the phone-or-email section when phone log-in is on, else the
 * email section, then Google sign-in.
 */
@Composable
fun LoginScreenContent(fragment: LoginFragment, isPhoneLoginEnabled: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        fragment.TopSection(isPhoneLoginEnabled)
        AppButton(
            text = stringResource(R.string.login_with_google),
            onClick = fragment::launchGoogleLogin,
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Secondary,
        )
    }
}

/**
 * The email section of the first step: the address field (its error under it) and the button that
 * submits it; the keyboard's done action submits too.
 */
@Composable
fun loginWithEmailTopSection(
    value: String,
    error: String,
    onSubmit: () -> Unit,
    onInput: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.login_email_heading), style = AppTypography.heading)
        BLTextField(
            value = value,
            onValueChange = onInput,
            label = stringResource(R.string.email_field_label),
            isError = error.isNotEmpty(),
            errorText = error,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmit() }),
            singleLine = true,
        )
        AppButton(
            text = stringResource(R.string.login_continue),
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
