package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.login.LoginActivity

/**
 * The log-in screen's password step, drawn from its fragment's state: the email (editable unless a
 * Google account is being confirmed), the password, the form's error under it, the submit button
 * (busy while a log-in runs) and the way to the reset-password form.
 */
@Composable
fun LoginScreen(fragment: LoginFragment2) {
    val submit = SubmitHandler(fragment)
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        BLTextField(
            value = fragment.emailState.value,
            onValueChange = { fragment.emailState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.email_field_label),
            enabled = !fragment.isSsoRequired(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        BLTextField(
            value = fragment.passwordState.value,
            onValueChange = {
                fragment.passwordState.value = it
                fragment.errorState.value = ""
            },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.password_field_label),
            isError = fragment.errorState.value.isNotEmpty(),
            errorText = fragment.errorState.value,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        AppButton(
            text = stringResource(R.string.login_submit),
            onClick = submit,
            modifier = Modifier.fillMaxWidth(),
            isLoading = fragment.submittingState.value,
        )
        AppButton(
            text = stringResource(R.string.login_forgot_password),
            onClick = {
                val arguments = Bundle()
                arguments.putString("email", fragment.emailState.value)
                (fragment.requireActivity() as LoginActivity).showFragment(ResetPasswordFragment().apply { this.arguments = arguments })
            },
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Secondary,
        )
    }
}
