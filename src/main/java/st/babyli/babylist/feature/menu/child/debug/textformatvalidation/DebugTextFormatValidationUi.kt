/*
 * Draws a debug screen with three text-input demos (email, phone, and a combined phone-or-email
 * field), all read from one State object. Typing in the email and phone fields sends Changed
 * events and the keyboard Done key sends Submitted events through the state's eventSink. Errors
 * and success messages are not worked out here; the UI only shows whatever error, success and
 * result fields the state already holds. The top composable puts the sections in a scrolling
 * column inside a scaffold, and small helpers give headers, detail lines and body text a shared
 * style.
 */
package st.babyli.babylist.feature.menu.child.debug.textformatvalidation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppTypography
import androidx.activity.compose.BackHandler
import unnamed.PhoneOrEmailInput
import unnamed.PhoneVisualTransformation
import unnamed.VerticalSpacer as Spacer
import androidx.compose.material3.Text
import unnamed.TextColors
import unnamed.BLTextField as TextField
import unnamed.emphasized
import unnamed.scaffold
import unnamed.withColor

@Composable
fun DebugTextFormatValidationUi(
    state: DebugTextFormatValidationScreen.State,
    modifier: Modifier,
) {
    // System back and the title icon both send OnBackPressed, so both leave the screen the same way.
    BackHandler { state.eventSink(DebugTextFormatValidationScreen.Event.OnBackPressed) }
    scaffold(
        title = stringResource(R.string.scr_debug_tools_text_validation),
        modifier = modifier,
        containerColor = AppColors.background.primary,
        onNavigate = { state.eventSink(DebugTextFormatValidationScreen.Event.OnBackPressed) },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            EmailSection(state)
            PhoneSection(state)
            PhoneOrEmailSection(state)
        }
    }
}

@Composable
fun EmailSection(state: DebugTextFormatValidationScreen.State) {
    SectionHeader("Email")
    Spacer(4.dp)
    BasicText(
        text = "Basic email validation on submit using built in Pattern, checks basic structure with @ and .",
    )
    Spacer(8.dp)

    // The field is controlled: its text comes from state.email and edits only send an event, so
    // new text appears only once the state holds it. A null emailError means no error is shown,
    // and errorText falls back to an empty string.
    TextField(
        value = state.email,
        onValueChange = { state.eventSink(DebugTextFormatValidationScreen.Event.EmailChanged(it)) },
        modifier = Modifier.fillMaxWidth(),
        isError = state.emailError != null,
        errorText = state.emailError ?: "",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = { state.eventSink(DebugTextFormatValidationScreen.Event.EmailSubmitted) },
        ),
        singleLine = true,
    )

    // The success line depends only on emailSuccess, a separate field from emailError.
    if (state.emailSuccess) {
        Spacer(4.dp)
        BasicText(
            text = "Valid email",
        )
    }
}

@Composable
fun PhoneSection(state: DebugTextFormatValidationScreen.State) {
    SectionHeader("Phone")
    Spacer(4.dp)
    BasicText(
        text = "Use VisualTransformation for visual-only formatting while user types. Validates on submit.",
    )
    Spacer(8.dp)

    // Same pattern as the email field, plus a phone keyboard and a placeholder hint that is shown
    // while the value is empty.
    TextField(
        value = state.phone,
        onValueChange = { state.eventSink(DebugTextFormatValidationScreen.Event.PhoneChanged(it)) },
        modifier = Modifier.fillMaxWidth(),
        isError = state.phoneError != null,
        errorText = state.phoneError ?: "",
        placeholder = "(000) 000-0000",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = { state.eventSink(DebugTextFormatValidationScreen.Event.PhoneSubmitted) },
        ),
        visualTransformation = PhoneVisualTransformation,
        singleLine = true,
    )

    // PhoneVisualTransformation is a visual transformation, so it changes only what is drawn. This line
    // shows the raw stored value, which keeps no mask characters unless the user typed them.
    FieldDetail("Underlying value: ${state.phone}")

    // Read once into a local so the null check and the Text use the same value.
    val phoneSuccess = state.phoneSuccess
    if (phoneSuccess != null) {
        Spacer(4.dp)
        Text(
            text = phoneSuccess,
            style = AppTypography.body.withColor(AppColors.success),
        )
    }
}

@Composable
fun PhoneOrEmailSection(state: DebugTextFormatValidationScreen.State) {
    SectionHeader("Phone or Email (auto-detect)")
    Spacer(4.dp)
    BasicText(
        text = "Single input that auto-detects phone vs email. Digits-only = phone with formatting. Any letter = email. Validates on submit (keyboard done).",
    )
    Spacer(8.dp)

    // Unlike the other two sections, the combined input gets the whole state object instead of a
    // value plus an onValueChange that sends events.
    val phoneOrEmailState = state.phoneOrEmailState
    PhoneOrEmailInput(
        state = phoneOrEmailState,
    )

    FieldDetail("Underlying value: ${phoneOrEmailState.value}")
    // applyPhoneFormatting decides the label: true shows "Mode: Phone", and false shows "Mode:
    // Email".
    FieldDetail("Mode: ${if (phoneOrEmailState.applyPhoneFormatting) "Phone" else "Email"}")

    // The combined result has no separate error field here, so any non-null result is drawn in the
    // success colour.
    val phoneOrEmailResult = state.phoneOrEmailResult
    if (phoneOrEmailResult != null) {
        Spacer(4.dp)
        Text(
            text = phoneOrEmailResult,
            style = AppTypography.body.withColor(AppColors.success),
        )
    }
}

@Composable
fun SectionHeader(
    title: String,
) {
    // Copies the emphasized heading style with the primary text colour, so all section titles look
    // the same.
    Text(
        text = title,
        style = AppTypography.heading.emphasized().copy(color = TextColors.primary),
    )
}

@Composable
fun FieldDetail(label: String) {
    // Caption size in the tertiary colour keeps the underlying-value and mode lines visually below
    // the inputs.
    Text(
        text = label,
        style = AppTypography.caption.withColor(TextColors.tertiary),
    )
}

@Composable
fun BasicText(
    text: String,
) {
    // Used for section descriptions and the plain "Valid email" message, in the secondary text
    // colour.
    Text(
        text = text,
        style = AppTypography.body.withColor(TextColors.secondary),
    )
}
