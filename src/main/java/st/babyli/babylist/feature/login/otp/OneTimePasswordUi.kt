/*
 * Draws the one-time-password login screen from a Circuit state object, with no state of its own:
 * every tap, edit or back press becomes an Event sent through state.eventSink, and the presenter
 * answers with a new state. OneTimePasswordUi puts optional overlays (loading, unsupported dialog)
 * above a scaffold whose column holds, in order, the lock banner, subtitle, code field, resend or
 * countdown row and alternative-login prompt. Helpers take either the whole state or just the
 * values and callbacks they need.
 */
package st.babyli.babylist.feature.login.otp

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import unnamed.BLTextField
import unnamed.AppColors as BackgroundColors
import unnamed.AlertDialogWithOptionalContent as BlAlertDialog
import unnamed.BlBanner
import unnamed.AppColors as BlColorTokens
import unnamed.BLIcons as BlIcons
import unnamed.BlScaffold
import unnamed.BlTextButton
import unnamed.TextColors as BlTextColors
import unnamed.AppColors as BlThemeColors
import unnamed.AppTypography as BlTypography
import unnamed.HorizontalSpacer
import unnamed.LoadingDialog
import unnamed.buildLinkedText
import unnamed.BLTextFieldDefaults
import unnamed.emphasized
import unnamed.withColor
import st.babyli.babylist.R

@Composable
fun OneTimePasswordUi(modifier: Modifier, state: OneTimePasswordScreen.State) {
    // System back is not handled here; it sends Back, and the presenter decides what happens.
    BackHandler { state.eventSink(OneTimePasswordScreen.Event.Back) }

    // Shown on top of the screen for as long as isLoading stays true.
    if (state.isLoading) {
        LoadingDialog()
    }

    // The dialog is drawn on top of the scaffold, not instead of it, and its only button sends the
    // same Back event.
    if (state.isAlternateLoginVisible) {
        PersonalFinanceOnlyUnsupportedDialog(onBack = { state.eventSink(OneTimePasswordScreen.Event.Back) })
    }
    // The toolbar's navigation click and the system back button both send Back, so the two paths
    // stay the same.
    BlScaffold(
        title = "",
        modifier = modifier,
        backgroundColor = BlThemeColors.background.primary,
        onNavigationClick = { state.eventSink(OneTimePasswordScreen.Event.Back) },
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize(),
        ) {
            // The banner is first in the column, so while locked it sits above the subtitle and
            // code field.
            if (state.isLocked) {
                MaxAttemptsErrorBanner(state)
            }

            // SUB TITLE
            SubHeader(subTitleRes = state.subTitleRes, value = state.contactInfo)

            // OTP CODE FIELD
            VerificationCodeInputField(
                value = state.otpCode,
                onValueChange = state.errorMessage,
                onChange = { state.eventSink(OneTimePasswordScreen.Event.CodeChanged(it)) },
                onSubmit = { state.eventSink(OneTimePasswordScreen.Event.Submit) },
            )

            ResetCodeText(state)

            AlternativeLoginPrompt(
                textRes = state.alternativeLoginRes,
                onClick = { state.eventSink(OneTimePasswordScreen.Event.AlternativeLogin) },
            )
        }
    }
}

@Composable
fun AlternativeLoginPrompt(textRes: Int, onClick: () -> Unit) {
    // Shows a fixed prompt with a text button under it; both use the body style in the secondary
    // text colour, and the button's label comes from the caller's resource id.
    val promptText = stringResource(R.string.prompt_text_0662)
    val bodyStyle = BlTypography.body
    val textColors = BlTextColors
    Text(
        text = promptText,
        style = bodyStyle.emphasized().copy(color = textColors.secondary),
    )
    // offset moves where the button is drawn, 12dp left and 12dp up, without changing the space it
    // takes in the layout.
    BlTextButton(
        text = stringResource(textRes),
        onClick = onClick,
        modifier = Modifier.offset(x = (-12).dp, y = (-12).dp),
        textStyle = bodyStyle.copy(color = textColors.secondary),
    )
}

@Composable
fun MaxAttemptsErrorBanner(state: OneTimePasswordScreen.State) {
    val message = stringResource(R.string.one_time_password_ui_message)
    val linkText = stringResource(R.string.link_text)
    val linkStyle = BlTypography.body.toSpanStyle()
    // The same span style goes in for both style arguments, and the trailing lambda sends
    // ContactSupport to the presenter.
    val text = buildLinkedText(message, linkText, linkStyle, linkStyle) {
        state.eventSink(OneTimePasswordScreen.Event.ContactSupport)
    }
    BlBanner(
        message = text,
        icon = { BlIcons.ErrorExclamationFilled(Modifier.size(16.dp), BlColorTokens.error) },
        backgroundColor = BackgroundColors.error.copy(alpha = 0.1f),
        borderColor = BlColorTokens.error,
    )
}

@Composable
fun VerificationCodeInputField(
    value: String,
    onValueChange: String?,
    onChange: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val accent = BlColorTokens.accent.main
    // Only the focused indicator and the cursor change to the accent colour; all other field
    // colours keep their defaults.
    val textFieldColors = BLTextFieldDefaults.colors().copy(focusedIndicatorColor = accent, cursorColor = accent)
    val helperText = stringResource(R.string.helper_text)
    // onValueChange holds the last try's error message, not a listener. Null means no error, and
    // the field then shows no error text.
    val isPrefilled = onValueChange != null
    val prefilledValue = onValueChange ?: ""

    // The field shows only value, which comes from state. Each edit goes to the presenter, and the
    // new text appears once the state comes back. KeyboardType.Number only picks the keyboard and
    // does not block other characters.
    BLTextField(
        value = value,
        onValueChange = { onChange(it) },
        modifier = modifier,
        helperText = helperText,
        isError = isPrefilled,
        errorText = prefilledValue,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onSubmit() }),
        colors = textFieldColors,
    )
}

@Composable
fun ResetCodeText(state: OneTimePasswordScreen.State) {
    // When the cooldown is over, a tappable resend button replaces the countdown. Otherwise the
    // countdown text shows, plus a confirmation if isVerified (a code sent again) is set.
    if (state.cooldownSeconds == 0) {
        val resendCodeText = stringResource(R.string.resend_code_text)
        val textStyle = BlTypography.body.emphasized()
        BlTextButton(
            text = resendCodeText,
            onClick = { state.eventSink(OneTimePasswordScreen.Event.ResendCode) },
            modifier = Modifier.offset(x = (-12).dp),
            textStyle = textStyle,
            icon = { Icon(Icons.Default.Refresh, null, Modifier.size(16.dp), BlTextColors.primary) },
        )
    } else {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.one_time_password_ui_text_07b5, state.cooldownSeconds),
                style = BlTypography.body.withColor(BlTextColors.tertiary),
            )

            if (state.isVerified) {
                // The weighted spacer takes the row's leftover width and pushes the check icon and
                // its text to the end.
                Spacer(Modifier.weight(1f))
                val successColor = BlThemeColors.success
                BlIcons.Check(Modifier.size(16.dp), successColor)
                HorizontalSpacer(4.dp)
                Text(
                    text = stringResource(R.string.one_time_password_ui_text),
                    color = successColor,
                    style = BlTypography.body,
                )
            }
        }
    }
}

@Composable
fun SubHeader(subTitleRes: Int, value: String) {
    // The value is formatted into the resource first, then found again so it can be styled.
    val subTitleText = stringResource(subTitleRes, value)
    val subHeaderTextStyle = BlTypography.heading.withColor(BlTextColors.primary)
    val startIndex = subTitleText.indexOf(value)
    val annotatedString = buildAnnotatedString {
        if (startIndex > -1) {
            append(subTitleText.substring(0, startIndex))
            // The inserted value is shown emphasized within the sentence
            withStyle(style = subHeaderTextStyle.emphasized().toSpanStyle()) {
                append(value)
            }
            append(subTitleText.substring(startIndex + value.length))
        } else {
            // -1 happens when the formatted text does not contain the value word for word; the
            // sentence is then shown plain.
            append(subTitleText)
        }
    }
    Text(
        text = annotatedString,
        style = subHeaderTextStyle,
    )
}

@Composable
fun PersonalFinanceOnlyUnsupportedDialog(onBack: () -> Unit) {
    // This empty handler is composed after the screen's own handler, so it takes system back
    // presses while the dialog is shown, and back does nothing.
    BackHandler {}
    val title = stringResource(R.string.one_time_password_ui_title)
    val body = stringResource(R.string.one_time_password_ui_body)
    val button = stringResource(R.string.dismiss_text)
    // There is no secondary button and dismiss requests are ignored, so the primary button, which
    // calls onBack, is the only way out of the dialog.
    BlAlertDialog(
        primaryButtonText = button,
        title = title,
        body = body,
        secondaryButtonText = null,
        onPrimaryButtonClick = onBack,
        onSecondaryButtonClick = {},
        onDismissRequest = {},
    )
}
