package st.babyli.babylist.feature.menu.child.shower.emailhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.EmailHostState
import com.slack.circuit.runtime.ui.Ui
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.Event
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen.NewHost
import unnamed.AppButton
import unnamed.AppIcons
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BulletText
import unnamed.ButtonSize
import unnamed.ButtonType
import unnamed.CheckboxVariant
import unnamed.DefaultButtonStyle
import unnamed.FormTextField
import unnamed.InlineAlert
import unnamed.LabeledCheckbox
import unnamed.AppColors as Palette
import unnamed.BlScaffold as ScreenScaffold
import unnamed.StatusColors
import unnamed.StyledButton
import unnamed.TextColors
import unnamed.AppColors as ThemeColors
import unnamed.VerticalSpace
import unnamed.bold
import unnamed.clickableItem
import unnamed.withColor

/**
 * Holds no state of its own; everything it renders comes from EmailHostState produced by the
 * presenter.
 */
class EmailHostUi : Ui<EmailHostState> {
    @Composable
    override fun Content(state: EmailHostState, modifier: Modifier) {
        EmailHostContent(modifier, state)
    }
}

@Composable
fun EmailHostUi(modifier: Modifier, state: EmailHostState) {
    // System back sends the same Back event as the toolbar's navigation icon, so both take one
    // path.
    BackHandler { state.eventSink(Event.Back) }
    ScreenScaffold(
        title = "",
        backgroundColor = Palette.background,
        onNavigationClick = { state.eventSink(Event.Back) }
    ) {
        EmailHostContent(modifier, state)
    }
}

@Composable
fun EmailHostContent(
    modifier: Modifier,
    state: EmailHostState
) = Column(
    modifier = modifier.fillMaxSize()
) {
    // weight(1f) gives this column the space left over, which keeps Actions pinned below the
    // scrolling content. The padding is applied outside the scroll, so it does not scroll with the
    // content.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        val copyMeEnabled = state.isCopyMe
        val saveable = state.saveable
        // The required notice needs both copy-me mode and the header flag. Either one alone hides
        // it.
        Header(showCopyMeRequiredNotice = copyMeEnabled && state.showHeader)
        VerticalSpace(16.dp)
        // Each host is identified to the event sink by its list index, so NameChanged,
        // EmailChanged and RemoveHost all refer to the current position.
        saveable.hosts.forEachIndexed { index, host ->
            HostForm(
                index = index,
                host = host,
                copyMe = state.isCopyMe,
                onSelected = { hostIndex, name -> state.eventSink(Event.NameChanged(hostIndex, name)) },
                onEdited = { hostIndex, email -> state.eventSink(Event.EmailChanged(hostIndex, email)) },
                onRemove = { hostIndex -> state.eventSink(Event.RemoveHost(hostIndex)) }
            )
        }
        StyledButton(
            text = stringResource(id = R.string.cta_event_add_host),
            onClick = { state.eventSink(Event.AddHost) },
            modifier = Modifier.offset(x = (-8).dp),
            style = DefaultButtonStyle,
            icon = AppIcons.Add
        )
        VerticalSpace(32.dp)
        CopyMeCheckbox(
            copyMe = saveable.copyMeChecked,
            onCopyMeChanged = { checked -> state.eventSink(Event.CopyMeChanged(checked)) }
        )
        EmailedHosts(hosts = state.emailedHosts)
        VerticalSpace(24.dp)
    }
    // Actions sit outside the scrolling column and stay visible. The first button saves and the
    // second sends the email.
    Actions(
        onFirst = { state.eventSink(Event.Save) },
        onSecond = { state.eventSink(Event.SendEmail) }
    )
}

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
        color = TextColors.Heading.primary,
        style = AppTypography.title.bold()
    )
    VerticalSpace(16.dp)
    Text(
        text = stringResource(id = R.string.email_host_query),
        color = TextColors.Heading.primary,
        style = AppTypography.paragraph
    )
    VerticalSpace(16.dp)
    // Bullets appear in the order of this list.
    listOf(
        R.string.email_host_copy_me,
        R.string.email_host_gift_registries,
        R.string.email_host_signup
    ).forEach { textRes ->
        BulletText(textRes, Modifier.padding(bottom = 6.dp))
    }
    // The 32dp gap is added only together with the alert, so no empty space is left when it is
    // hidden.
    if (showCopyMeRequiredNotice) {
        VerticalSpace(32.dp)
        InlineAlert(
            message = stringResource(id = R.string.email_host_copy_me_required),
            icon = AppIcons.Warning,
            color = StatusColors.Error.main
        )
    }
}

@Composable
fun HostForm(
    index: Int,
    host: NewHost,
    copyMe: Boolean,
    onSelected: (Int, String) -> Unit,
    onEdited: (Int, String) -> Unit,
    onRemove: (Int) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    HostFormLabel(index, host, onRemove)
    val name = host.name
    // Both fields use ImeAction.Next, so the keyboard action moves focus down to the next field.
    HostFormTextField(
        value = name,
        onValueChange = { onSelected(index, it) },
        label = stringResource(id = R.string.host_name_label),
        invalid = host.nameError,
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
    val emailErrorRes = host.emailErrorRes
    // The string resource is only looked up when there is an error. The empty fallback at the call
    // below is never shown, because invalid is false in that case.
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
        style = AppTypography.body.bold().copy(color = TextColors.Body.strong)
    )
    // The remove control is rendered only for hosts marked removable.
    if (host.removable) {
        Text(
            text = stringResource(id = R.string.remove),
            modifier = Modifier
                .offset(x = 16.dp)
                .clip(CircleShape)
                .clickableItem(onClick = { onRemove(index) })
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 6.dp),
            style = AppTypography.body.copy(color = TextColors.Body.strong)
        )
    }
}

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
    // The touched flag lives in this call's remembered state, so it stays tied to the host's
    // position in the list, not to the host's values.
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
            if (it.isFocused) {
                hasFocus = true
            } else if (hasFocus) {
                focusLost = true
            }
        },
        label = label,
        isError = (focusLost || copyMe) && invalid,
        errorMessage = errorMessage,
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

@Composable
fun EmailedHosts(hosts: List<EmailedHost>) {
    // With an empty list, nothing is drawn here, not even the heading or the spacing.
    if (hosts.isNotEmpty()) {
        VerticalSpace(40.dp)
        Text(
            text = stringResource(id = R.string.email_host_previous_sent),
            style = AppTypography.body.bold().copy(color = TextColors.Body.strong)
        )
        VerticalSpace(8.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppShapes.card)
                .background(ThemeColors.Surface.subtle)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            hosts.forEachIndexed { index, host ->
                Text(host.name, style = AppTypography.body.bold().copy(color = TextColors.Body.default))
                Text(host.email, style = AppTypography.body.copy(color = TextColors.Body.subtle))
                Text(host.phone, style = AppTypography.body.copy(color = TextColors.Body.subtle))
                // Dividers go only between entries, so none is drawn after the last host.
                if (index < hosts.lastIndex) {
                    VerticalSpace(12.dp)
                    HorizontalDivider(thickness = 1.dp, color = ThemeColors.Border.default)
                    VerticalSpace(12.dp)
                }
            }
        }
    }
}

@Composable
fun CopyMeCheckbox(copyMe: Boolean, onCopyMeChanged: (Boolean) -> Unit) {
    LabeledCheckbox(
        label = stringResource(id = R.string.email_host_copy_me_checkbox),
        checked = copyMe,
        onCheckedChange = onCopyMeChanged,
        variant = CheckboxVariant.SECONDARY,
        textStyle = AppTypography.body.withColor(TextColors.Body.default)
    )
}

@Composable
fun Actions(
    onFirst: () -> Unit,
    onSecond: () -> Unit,
) {
    HorizontalDivider(thickness = 1.dp, color = ThemeColors.Border.default)
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AppButton(
            stringResource(id = R.string.button_save),
            ButtonType.Secondary,
            ButtonSize.Large,
            onFirst,
            Modifier.fillMaxWidth()
        )
        StyledButton(
            text = stringResource(id = R.string.cta_email),
            onClick = onSecond,
            modifier = Modifier.fillMaxWidth(),
            style = DefaultButtonStyle
        )
    }
}
