/*
 * Renders the password step of a sign-in flow for a username that is already chosen. All state is
 * hoisted to the caller: values come in as parameters and every user action goes out through a
 * callback. LoginPasswordContent lays out the column and shows SsoLinkingMessage only while SSO
 * linking is on. It hands one FocusRequester to PasswordField so that the field gains focus once.
 * PasswordField keeps its own text state and reports each edit back through onPasswordChange.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ButtonStyle as ButtonType
import unnamed.PasswordFieldOptions as InputConfig
import unnamed.TextLink as TextLinkButton

@Composable
fun LoginPasswordContent(
    username: String,
    password: String,
    errorMessage: String,
    isSsoLinking: Boolean,
    isPasswordVisible: Boolean,
    onPasswordVisibilityChange: (Boolean) -> Unit,
    onPasswordChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onForgotPassword: () -> Unit,
    onHelp: () -> Unit
) {
    // Remembered so the same requester survives recomposition; PasswordField attaches it to the
    // text field, and the effect below acts on that attached instance.
    val focusRequester = remember { FocusRequester() }

    // Focus the password field once when the screen is shown
    LaunchedEffect(Unit) {
        // Runs after the first composition, when the field's focusRequester modifier is already in
        // place; keyed on Unit, so recomposition does not request focus again.
        focusRequester.requestFocus()
    }

    // The column scrolls vertically, so content taller than the available height stays reachable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.login_password_fragment_ui_text_04f2),
            style = AppTypography.title
        )

        Text(
            text = username,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            style = AppTypography.body.withColor(AppColors.text.secondary)
        )

        if (isSsoLinking) {
            SsoLinkingMessage()
        }

        // SsoLinkingMessage already puts 32dp above its caption, so while it is shown the gap to
        // the field drops to 24dp; without it the gap is 32dp.
        Spacer(modifier = Modifier.height(if (isSsoLinking) 24.dp else 32.dp))

        // The keyboard's done action and the button below both call onSubmit, so the two ways of
        // submitting behave the same.
        PasswordField(
            password = password,
            isPasswordVisible = isPasswordVisible,
            onPasswordChange = onPasswordChange,
            onPasswordVisibilityChange = onPasswordVisibilityChange,
            errorMessage = errorMessage,
            onDone = onSubmit,
            focusRequester = focusRequester
        )

        Spacer(modifier = Modifier.height(32.dp))

        AppButton(
            text = stringResource(R.string.button_label),
            style = ButtonType.Primary,
            size = ButtonSize.Large,
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(16.dp))

        TextLinkButton(
            stringResource(R.string.login_with_password_lambda_f),
            onForgotPassword,
            Modifier.align(Alignment.CenterHorizontally)
        )

        // Shifted up 2dp so it sits slightly closer to the link above.
        TextLinkButton(
            stringResource(R.string.login_password_fragment_ui),
            onHelp,
            Modifier
                .align(Alignment.CenterHorizontally)
                .offset(y = (-2).dp)
        )
    }
}

/**
 * Emits a spacer and a caption without a wrapping layout, so both stack inside the calling column,
 * here LoginPasswordContent's.
 */
@Composable
fun SsoLinkingMessage() {
    Spacer(modifier = Modifier.height(32.dp))
    Text(
        text = stringResource(R.string.login_password_fragment_ui_text),
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.text.secondary,
        style = AppTypography.caption
    )
}

@Composable
fun PasswordField(
    password: String,
    isPasswordVisible: Boolean,
    onPasswordChange: (String) -> Unit,
    onPasswordVisibilityChange: (Boolean) -> Unit,
    errorMessage: String,
    onDone: () -> Unit,
    focusRequester: FocusRequester
) {
    // The password parameter is only the initial text: the state then owns the text, so a later
    // password value from the caller does not replace what the field shows.
    val textFieldState = rememberTextFieldState(password)

    // Report every edit of the field back to the caller
    LaunchedEffect(textFieldState.text) {
        // Keyed on the text, so it fires once on first composition with the initial value and
        // again after each change.
        onPasswordChange(textFieldState.text.toString())
    }

    val label = stringResource(R.string.login_password_fragment_ui_label)
    // The toggle passes the inverse of the isPasswordVisible value the caller last supplied, so
    // each tap asks for the opposite state; an empty errorMessage turns the error state off.
    BabylistPasswordTextField(
        textFieldState,
        Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        label,
        isPasswordVisible,
        { onPasswordVisibilityChange(!isPasswordVisible) },
        errorMessage.isNotEmpty(),
        errorMessage,
        InputConfig(4),
        onDone,
        BLTextFieldDefaults.colors()
    )
}
