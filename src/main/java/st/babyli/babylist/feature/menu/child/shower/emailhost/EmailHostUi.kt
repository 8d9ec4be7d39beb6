/*
 * Renders the host-email screen from the presenter's State and turns every user action into a
 * ScreenEvent sent through state.eventSink; it keeps no form data of its own. EmailHostUi wraps
 * the content in a scaffold whose back navigation, like the system back button, sends
 * OnBackPressed. EmailHostContent stacks a scrollable area above a fixed Actions bar; the area
 * holds a header, one HostForm per new host, an add-host button, the copy-me checkbox and the
 * previously emailed hosts. Field errors come from the state, and HostFormTextField shows them
 * only once a field has lost focus or validation has been requested.
 */
package st.babyli.babylist.feature.menu.child.shower.emailhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.State as EmailHostState
import com.slack.circuit.runtime.ui.Ui
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.EmailedHost
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.ScreenEvent as Event
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.NewHost
import unnamed.AppButton
import unnamed.AppIcons
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BulletText
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.CheckboxType
import unnamed.BLTextField as FormTextField
import unnamed.BAlert as InlineAlert
import unnamed.LabeledCheckbox
import unnamed.AppColors as Palette
import unnamed.BlScaffold as ScreenScaffold
import unnamed.AppButton as StyledButton
import unnamed.TextColors
import unnamed.AppColors as ThemeColors
import unnamed.VerticalSpacer as VerticalSpace
import unnamed.bold
import unnamed.withColor

/**
 * Circuit entry point; it only forwards to the composable of the same name.
 */
class EmailHostUi : Ui<EmailHostState> {
    @Composable
    override fun Content(state: EmailHostState, modifier: Modifier) {
        EmailHostUi(modifier, state)
    }
}

@Composable
fun EmailHostUi(modifier: Modifier, state: EmailHostState) {
    // System back and the toolbar's navigation send the same event, so the presenter pops with the
    // unsaved form in both cases.
    BackHandler { state.eventSink(Event.OnBackPressed) }
    ScreenScaffold(
        title = "",
        backgroundColor = Palette.background.primary,
        onNavigationClick = { state.eventSink(Event.OnBackPressed) }
    ) { padding ->
        EmailHostContent(modifier.padding(padding), state)
    }
}

@Composable
fun EmailHostContent(
    modifier: Modifier,
    state: EmailHostState
) = Column(
    modifier = modifier.fillMaxSize()
) {
    // weight(1f) gives the scrolling column all the height left over after Actions, which keeps
    // the buttons fixed at the bottom while the form scrolls.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // showValidationErrors becomes true once a send is attempted and false after a skip. Here
        // it also gates the notice, which appears only when a send attempt found a fully blank
        // entry.
        val copyMeEnabled = state.showValidationErrors
        val saveable = state.saveableState
        Header(showCopyMeRequiredNotice = copyMeEnabled && state.showAllFieldsBlankError)
        VerticalSpace(16.dp)
        // Each form gets its position, which the events carry back so the presenter edits or
        // removes the right entry.
        saveable.newHosts.forEachIndexed { index, host ->
            HostForm(
                index = index,
                host = host,
                copyMe = state.showValidationErrors,
                onSelected = { hostIndex, name -> state.eventSink(Event.UpdateHostName(hostIndex, name)) },
                onEdited = { hostIndex, email -> state.eventSink(Event.UpdateHostEmail(hostIndex, email)) },
                onRemove = { hostIndex -> state.eventSink(Event.RemoveHost(hostIndex)) }
            )
        }
        // Sends AddAnotherHost, which appends an empty removable entry. The negative offset shifts
        // the button 8dp left of the column padding.
        StyledButton(
            text = stringResource(id = R.string.cta_event_add_host),
            onClick = { state.eventSink(Event.AddAnotherHost) },
            modifier = Modifier.offset(x = (-8).dp),
            style = ButtonStyle.Tertiary,
            leadingIcon = { AppIcons.Plus() }
        )
        VerticalSpace(32.dp)
        // The checkbox's new value is ignored and the event toggles the presenter's flag, so the
        // box always shows what the presenter holds.
        CopyMeCheckbox(
            copyMe = saveable.isCopyMeChecked,
            onCopyMeChanged = { state.eventSink(Event.ToggleCopyMe) }
        )
        EmailedHosts(hosts = state.emailedHosts)
        VerticalSpace(24.dp)
    }
    // The first button, labeled save, skips emailing; the second sends email and is the only one
    // that validates.
    Actions(
        onFirst = { state.eventSink(Event.SkipClicked) },
        onSecond = { state.eventSink(Event.SendEmailClicked) }
    )
}

/**
 * Fixed intro: an illustration, a title, a prompt and three bullet lines from string resources,
 * then an optional error alert.
 */
@Composable
fun Header(showCopyMeRequiredNotice: Boolean) {
    Image(
        painter = painterResource(id = R.drawable.email_host_illustration),
        contentDescription = null,
        modifier = Modifier.size(96.dp)
    )
    VerticalSpace(24.dp)
    Text(
        text = stringResource(id = R.string.email_host_copy_me_info),
        color = TextColors.heading,
        style = AppTypography.title.bold()
    )
    VerticalSpace(16.dp)
    Text(
        text = stringResource(id = R.string.email_host_query),
        color = TextColors.heading,
        style = AppTypography.body
    )
    VerticalSpace(16.dp)
    listOf(
        R.string.email_host_copy_me,
        R.string.email_host_gift_registries,
        R.string.email_host_signup
    ).forEach { textRes ->
        BulletText(textRes, Modifier.padding(bottom = 6.dp))
    }
    if (showCopyMeRequiredNotice) {
        VerticalSpace(32.dp)
        InlineAlert(
            text = stringResource(id = R.string.email_host_copy_me_required),
            icon = { AppIcons.ErrorExclamationOutlined() },
            accentColor = Palette.error
        )
    }
}

/**
 * Two fields per host, name and email. Both use ImeAction.Next, so the keyboard action moves focus
 * down to the next field. The email error is a resource id resolved here; with no id the message
 * is empty and invalid is false, so no error is shown.
 */
@Composable
fun HostForm(
    index: Int,
    host: NewHost,
    copyMe: Boolean,
    onSelected: (Int, String) -> Unit,
    onEdited: (Int, String) -> Unit,
    onRemove: (Int) -> Unit
) {
    // The keyboard controller and focus manager are read once and shared by both fields.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    HostFormLabel(index, host, onRemove)
    val name = host.name
    HostFormTextField(
        value = name,
        onValueChange = { onSelected(index, it) },
        label = stringResource(id = R.string.host_name_label),
        invalid = host.nameHasError,
        copyMe = copyMe,
        errorMessage = stringResource(id = R.string.email_host_name_error),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        ),
        focusManager = focusManager,
        keyboardController = keyboardController
    )
    VerticalSpace(8.dp)
    val email = host.email
    val emailLabel = stringResource(id = R.string.email_host_email_label)
    val emailErrorRes = host.emailErrorResId
    val emailError = emailErrorRes?.let { stringResource(id = it) }
    HostFormTextField(
        value = email,
        onValueChange = { onEdited(index, it) },
        label = emailLabel,
        invalid = emailErrorRes != null,
        copyMe = copyMe,
        errorMessage = emailError ?: "",
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        focusManager = focusManager,
        keyboardController = keyboardController
    )
    VerticalSpace(16.dp)
}

/**
 * Uses the host's own label when it has one and a shared host label otherwise.
 */
@Composable
fun HostFormLabel(
    index: Int,
    host: NewHost,
    onRemove: (Int) -> Unit
) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = host.label ?: stringResource(id = R.string.host_count_label),
        modifier = Modifier.padding(top = 16.dp, bottom = 6.dp),
        style = AppTypography.body.bold().copy(color = TextColors.primary)
    )
    // The presenter sets showRemoveButton for every entry added through AddAnotherHost, and
    // entries from the screen's form keep whatever flag they came with. The end padding and the
    // 16dp offset cancel out, so the text ends at the row edge while the padded area enlarges the
    // tap target.
    if (host.showRemoveButton) {
        Text(
            text = stringResource(id = R.string.remove),
            modifier = Modifier
                .offset(x = 16.dp)
                .clip(CircleShape)
                .clickable(onClick = { onRemove(index) })
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 6.dp),
            style = AppTypography.body.copy(color = TextColors.primary)
        )
    }
}

/**
 * Focus flags are remembered per call site, so each field tracks its own touched state across
 * recompositions. The error shows when the field is invalid and either it was left after having
 * focus or copyMe is true. A field that was never focused stays plain until validation is
 * requested.
 */
@Composable
fun HostFormTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    invalid: Boolean,
    copyMe: Boolean,
    errorMessage: String,
    keyboardOptions: KeyboardOptions,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    var focusLost: Boolean by remember {
        mutableStateOf(false)
    }
    var hasFocus: Boolean by remember {
        mutableStateOf(false)
    }
    FormTextField(
        value = value,
        onValueChange = onValueChange,
        // Marks the field as touched once it loses focus after having had it.
        modifier = Modifier.onFocusChanged {
            // An unfocused report that arrives before any focus is ignored, so the initial
            // callback doesn't mark the field.
            if (it.isFocused) {
                hasFocus = true
            } else if (hasFocus) {
                focusLost = true
            }
        },
        label = label,
        isError = (focusLost || copyMe) && invalid,
        errorText = errorMessage,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            },
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        ),
        maxLines = 1
    )
}

/**
 * Renders nothing for an empty list. Entries sit in one card with a divider between neighbors and
 * none after the last, so three hosts get two dividers.
 */
@Composable
fun EmailedHosts(hosts: List<EmailedHost>) {
    if (hosts.isNotEmpty()) {
        VerticalSpace(40.dp)
        Text(
            text = stringResource(id = R.string.email_host_previous_sent),
            style = AppTypography.body.bold().copy(color = TextColors.primary)
        )
        VerticalSpace(8.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppShapes.card)
                .background(ThemeColors.surface.secondary)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            hosts.forEachIndexed { index, host ->
                Text(host.name, style = AppTypography.body.bold().copy(color = TextColors.body))
                Text(host.email, style = AppTypography.body.copy(color = TextColors.secondary))
                Text(host.emailSentAtFormatted, style = AppTypography.body.copy(color = TextColors.secondary))
                if (index < hosts.lastIndex) {
                    VerticalSpace(12.dp)
                    HorizontalDivider(thickness = 1.dp, color = ThemeColors.border.divider)
                    VerticalSpace(12.dp)
                }
            }
        }
    }
}

/**
 * Holds no state: checked comes from the caller, and changes are reported through onCopyMeChanged.
 */
@Composable
fun CopyMeCheckbox(copyMe: Boolean, onCopyMeChanged: (Boolean) -> Unit) {
    LabeledCheckbox(
        text = stringResource(id = R.string.email_host_copy_me_checkbox),
        checked = copyMe,
        onCheckedChange = onCopyMeChanged,
        type = CheckboxType.PRIMARY,
        textStyle = AppTypography.body.withColor(TextColors.body)
    )
}

/**
 * A divider separates the bar from the scrolling content above. Both buttons fill the width,
 * stacked with the save button first.
 */
@Composable
fun Actions(
    onFirst: () -> Unit,
    onSecond: () -> Unit,
) {
    HorizontalDivider(thickness = 1.dp, color = ThemeColors.border.divider)
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AppButton(
            stringResource(id = R.string.button_save),
            onFirst,
            Modifier.fillMaxWidth(),
            ButtonStyle.Secondary,
            ButtonSize.Large
        )
        StyledButton(
            text = stringResource(id = R.string.cta_email),
            onClick = onSecond,
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Primary
        )
    }
}
