/*
 * Draws the login form from the presenter's State and sends every user action back through
 * state.eventSink. When the matching State flags are set, it adds a loading indicator, a zero-size
 * reCAPTCHA WebView and a blocking dialog around a scrolling column. That column holds the
 * heading, email and password fields, the forgot-password link and the submit button. The password
 * field keeps its own text state and reports each change upward, while the email field shows
 * whatever state.email holds.
 */
package st.babyli.babylist.feature.login.loginwithpassword

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.R
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen.Event
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen.State
import unnamed.AlertDialogWithOptionalContent
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLTextButton
import unnamed.ButtonStyle
import unnamed.NonDialogLoading
import unnamed.BabylistPasswordTextField
import unnamed.BlScaffold
import unnamed.BLTextField
import unnamed.PasswordFieldOptions
import unnamed.BLTextFieldDefaults
import unnamed.TextColors
import unnamed.isNotNullOrBlank

/**
 * A Circuit Ui adapter that only passes the state and modifier to the composable below.
 */
class LoginWithPasswordUi : Ui<LoginWithPasswordScreen.State> {
    @Composable
    override fun Content(
        state: LoginWithPasswordScreen.State,
        modifier: Modifier
    ) {
        LoginWithPasswordUi(modifier, state)
    }
}

@Composable
fun LoginWithPasswordUi(modifier: Modifier, state: State) {
    // Each callback is remembered with state as its key, so it is rebuilt whenever the State
    // changes and always calls the current eventSink.
    BackHandler(onBack = remember(state) { { state.eventSink(Event.BackClicked) } })
    // The loading indicator is drawn along with the form rather than replacing it.
    if (state.isLoading) {
        NonDialogLoading()
    }
    // The WebView stays composed only while the flag is set, and leaving composition releases and
    // destroys it.
    if (state.shouldLoadRecaptcha) {
        RecaptchaWebView(
            onToken = remember(state) { { token ->
                state.eventSink(Event.RecaptchaTokenReceived(token))
            } },
        )
    }
    if (state.showPersonalFinanceOnlyDialog) {
        PersonalFinanceOnlyUnsupportedDialog(
            onDismiss = remember(state) { { state.eventSink(Event.DismissPersonalFinanceOnlyDialog) } },
        )
    }
    BlScaffold(
        title = "",
        modifier = modifier,
        backgroundColor = AppColors.background.primary,
        contentColor = AppColors.text.primary,
        onNavigationClick = remember(state) { { state.eventSink(Event.BackClicked) } },
    ) { padding ->
        // Below the top bar, scrolling, 32 dp in from the sides. The link is pulled 12 dp left so
        // its text, not its button padding, lines up with the fields.
        Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 32.dp)) {
            Spacer(Modifier.height(32.dp))
            Text(stringResource(R.string.login_with_password_lambda_s), style = AppTypography.heading)
            Spacer(Modifier.height(24.dp))
            EmailField(state)
            Spacer(Modifier.height(16.dp))
            PasswordField(state)
            Spacer(Modifier.height(12.dp))
            TextButton(onClick = remember(state) { { state.eventSink(Event.ForgotPasswordClicked) } }, modifier = Modifier.offset(x = (-12).dp)) {
                Text(stringResource(R.string.login_with_password_lambda_f), style = AppTypography.link, color = TextColors.link)
            }
            // Sends the same SubmitClicked event as the password field's keyboard action.
            BLTextButton(
                text = stringResource(R.string.button_label),
                onClick = remember(state) { { state.eventSink(Event.SubmitClicked) } },
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                style = ButtonStyle.Secondary,
            )
        }
    }
}

@Composable
private fun PasswordField(state: State) {
    // The password text lives in this local text field state, not in state.password, and the
    // presenter learns it only through PasswordChanged.
    val passwordTextFieldState = rememberTextFieldState()
    // Report every edit of the password text back to the presenter
    LaunchedEffect(passwordTextFieldState.text) {
        val text = passwordTextFieldState.text.toString()
        // The effect also runs on the first composition, so an empty PasswordChanged is sent once
        // when the field appears.
        state.eventSink(Event.PasswordChanged(text))
    }
    val label = stringResource(R.string.password_field_label)
    val error = state.passwordFieldError
    BabylistPasswordTextField(
        state = passwordTextFieldState,
        modifier = Modifier.fillMaxWidth(),
        label = label,
        showPassword = state.showPassword,
        onTogglePasswordVisibility = remember(state) { { state.eventSink(Event.TogglePasswordVisibility) } },
        isError = error.isNotNullOrBlank(),
        supportingText = error.orEmpty(),
        options = PasswordFieldOptions(4),
        onKeyboardAction = remember(state) { { state.eventSink(Event.SubmitClicked) } },
        colors = BLTextFieldDefaults.colors(),
    )
}

@Composable
private fun EmailField(state: State) {
    val error = state.emailFieldError
    val colors = BLTextFieldDefaults.colors()
    // A controlled field: each keystroke goes to the presenter, and the shown value comes back in
    // state.email.
    BLTextField(
        value = state.email,
        onValueChange = remember(state) { { value -> state.eventSink(Event.EmailChanged(value)) } },
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.email_field_label),
        isError = error.isNotNullOrBlank(),
        errorText = error.orEmpty(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        colors = colors,
    )
}

@Composable
private fun PersonalFinanceOnlyUnsupportedDialog(onDismiss: () -> Unit) {
    // Back presses are consumed while the dialog is shown
    BackHandler {}
    val title = stringResource(R.string.sign_up_personal_finance_only_coming_soon_title)
    val message = stringResource(R.string.sign_up_personal_finance_only_coming_soon_message)
    val confirmText = stringResource(R.string.sign_up_personal_finance_only_coming_soon_got_it)
    // The empty onDismissRequest means taps outside do not close the dialog, so only the primary
    // button dismisses it.
    AlertDialogWithOptionalContent(
        primaryButtonText = confirmText,
        title = title,
        body = message,
        onPrimaryButtonClick = onDismiss,
        onDismissRequest = {},
        secondaryButtonText = null,
        onSecondaryButtonClick = {},
    )
}

@Composable
private fun RecaptchaWebView(onToken: (String) -> Unit) {
    val context = LocalContext.current
    val baseUrl = stringResource(R.string.base_url)
    val scope = rememberCoroutineScope()
    // Invisible WebView that hosts the reCAPTCHA page and reports the token through a JavaScript bridge
    AndroidView(
        factory = {
            WebView(context).apply {
                // JavaScript must be on for the page's script and for the bridge, and turning off
                // the cache makes each load fetch the page again.
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                // Page script reaches the bridge through a global object named
                // "RecaptchaTokenBridge". The bridge is given this composable's scope and the
                // token callback.
                addJavascriptInterface(RecaptchaTokenBridge(scope, onToken), "RecaptchaTokenBridge")
                loadUrl(baseUrl)
            }
        },
        modifier = Modifier.size(0.dp),
        onRelease = { webView -> webView.destroy() },
    )
}
