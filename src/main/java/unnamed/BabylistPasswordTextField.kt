package unnamed

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.material3.SecureTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import st.babyli.babylist.feature.onboarding.InputPasswordIcon

/**
 * The app's password field: the text held in [state] shows as dots unless [showPassword], the
 * eye icon at its end calls [onTogglePasswordVisibility], and the keyboard's action key (from
 * [options]) calls [onKeyboardAction].
 */
@Composable
fun BabylistPasswordTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    label: String,
    showPassword: Boolean,
    onTogglePasswordVisibility: () -> Unit,
    isError: Boolean,
    supportingText: String,
    options: PasswordFieldOptions,
    onKeyboardAction: () -> Unit,
    colors: TextFieldColors,
) {
    SecureTextField(
        state = state,
        modifier = modifier,
        label = { Text(label) },
        trailingIcon = {
            InputPasswordIcon(
                inputTextValue = state.text.toString(),
                isPasswordVisible = showPassword,
                onPasswordVisibilityChange = onTogglePasswordVisibility,
                contentDescription = label,
            )
        },
        supportingText = { Text(supportingText) },
        isError = isError,
        textObfuscationMode = if (showPassword) TextObfuscationMode.Visible else TextObfuscationMode.RevealLastTyped,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeActionOf(options.imeAction)),
        onKeyboardAction = { onKeyboardAction() },
        colors = colors,
    )
}

/** The Compose action key for an EditorInfo action; actions without one get the default key. */
private fun imeActionOf(editorAction: Int): ImeAction = when (editorAction) {
    EditorInfo.IME_ACTION_SEND -> ImeAction.Send
    EditorInfo.IME_ACTION_DONE -> ImeAction.Done
    EditorInfo.IME_ACTION_NEXT -> ImeAction.Next
    EditorInfo.IME_ACTION_GO -> ImeAction.Go
    EditorInfo.IME_ACTION_SEARCH -> ImeAction.Search
    else -> ImeAction.Default
}
