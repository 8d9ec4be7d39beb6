/*
 * Renders the add-guest screen from an AddGuestScreen.State and turns each user action shown here
 * into an Event passed to the state's eventSink. AddGuestUi shows a loading dialog while loading
 * is true and puts AddGuestForm in the scaffold. The form lays out the name field, the
 * phone-or-email input, the add button, the added guests and Next in one scrolling column. The
 * guest list, the name error and whether Next is enabled all come from the state, so what counts
 * as valid or added is decided outside these composables. Keyboard focus is handled here: Next on
 * the name field moves focus down, and tapping add clears focus.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import st.babyli.babylist.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.platform.LocalFocusManager
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLIcons
import unnamed.BlScaffold
import unnamed.PhoneOrEmailInput
import unnamed.BLTextButton
import unnamed.BLTextField
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.AppColors as ColorPalette
import unnamed.VerticalSpacer
import unnamed.appClickable
import unnamed.LoadingDialog
import unnamed.withColor

@Composable
fun AddGuestUi(screen: AddGuestScreen.State, modifier: Modifier = Modifier) {
    // System back sends the same BackPressed as the toolbar back, so both paths behave alike.
    BackHandler { screen.eventSink(AddGuestScreen.Event.BackPressed) }

    // When loading is false, takeIf returns null, so the apply block and the dialog are skipped.
    screen.takeIf { it.loading }?.apply { LoadingDialog() }
    BlScaffold(
        title = stringResource(R.string.list_actions_invite_guests),
        modifier = modifier,
        backgroundColor = AppColors.background.primary,
        onNavigationClick = { screen.eventSink(AddGuestScreen.Event.BackPressed) },
    ) { padding ->
        AddGuestForm(screen, padding)
    }
}

/**
 * The form: the guest's name and phone or email, the button adding them to the list, the guests
 * added so far (each removable), and Next, which sends the list.
 */
@Composable
private fun AddGuestForm(state: AddGuestScreen.State, padding: PaddingValues) {
    // One focus manager is read here and passed to both NameField and AddToListButton, so both act
    // on the focus of this screen's composition.
    val focusManager = LocalFocusManager.current
    // Scaffold padding comes before verticalScroll so the scrolling area stays clear of the bars.
    // The 16/24 dp padding comes after it, so that spacing scrolls with the content.
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        NameField(focusManager, state.name, state.nameError) { state.eventSink(AddGuestScreen.Event.NameChanged(it)) }
        VerticalSpacer(16.dp)
        // This input gets its own state object from the screen state instead of a value and a
        // callback, so its edits are not sent through eventSink in this file.
        PhoneOrEmailInput(state.phoneOrEmailState, Modifier.fillMaxWidth())
        VerticalSpacer(16.dp)
        AddToListButton(focusManager) { state.eventSink(AddGuestScreen.Event.AddToListClicked) }
        AddedGuestsList(state.addedGuests) { state.eventSink(AddGuestScreen.Event.RemoveGuestClicked(it)) }
        // Enablement is read from state.nextEnabled and is not computed in this file.
        NextButton(state.nextEnabled) { state.eventSink(AddGuestScreen.Event.NextClicked) }
    }
}

@Composable
fun AddToListButton(focusManager: FocusManager, onClick: () -> Unit) {
    BLTextButton(
        stringResource(R.string.list_event_add_to_list),
        style = ButtonStyle.Secondary,
        size = ButtonSize.Small,
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) }
    )
}

@Composable
fun AddedGuestsList(guests: ImmutableList<AddGuestScreen.Guest>, onRemoveGuest: (AddGuestScreen.Guest) -> Unit) {
    // With no guests, neither the spacer nor the header is drawn, so the add button sits directly
    // above Next.
    if (guests.isEmpty()) return

    VerticalSpacer(24.dp)
    Text(
        text = stringResource(id = R.string.list_event_guest_list_guests),
        style = AppTypography.title.withColor(ColorPalette.text.secondary)
    )
    // Rows are emitted straight into the form's Column rather than a lazy list, so they scroll
    // together with the rest of the form.
    guests.forEach { guest ->
        GuestRow(guest, onRemoveGuest)
    }
}

@Composable
fun GuestRow(guest: AddGuestScreen.Guest, onRemove: (AddGuestScreen.Guest) -> Unit) {
    // The remove control is a 32 dp circle: a 20 dp icon plus 6 dp padding on each side. Because
    // that padding comes after appClickable in the chain, the whole circle responds to taps.
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the close icon leaves, so a long name or contact
        // does not push the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = guest.name,
                style = AppTypography.body.withColor(ColorPalette.text.primary)
            )
            Text(
                text = guest.contact,
                style = AppTypography.body.copy(color = ColorPalette.text.secondary)
            )
        }
        // Round remove button on the right of the guest's details
        BLIcons.Close(
            Modifier
                .background(AppColors.background.secondary, CircleShape)
                .clip(CircleShape)
                .appClickable(onClick = { onRemove(guest) })
                .padding(6.dp)
                .size(20.dp),
            AppColors.text.primary,
            stringResource(id = R.string.list_event_remove_from_list)
        )
    }
    // The divider is emitted after the Row into the caller's Column, so every guest, including the
    // last, is followed by a line.
    HorizontalDivider(color = AppColors.border.divider)
}

@Composable
fun NameField(
    focusManager: FocusManager,
    name: String,
    isError: Boolean,
    onChange: (String) -> Unit
) {
    // isError only shows the fixed "enter name" warning; the check that sets it is not made here.
    // Because the field is single-line with ImeAction.Next, the keyboard's action key moves focus
    // down to the phone-or-email input.
    BLTextField(
        value = name,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.field_name),
        isError = isError,
        errorText = stringResource(R.string.warning_enter_name),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true
    )
}

@Composable
fun NextButton(enabled: Boolean, onClick: () -> Unit) {
    // The 20 dp vertical padding comes after fillMaxWidth, which leaves space above and below the
    // button, separating it from the guest list.
    BLTextButton(
        stringResource(R.string.button_next),
        style = ButtonStyle.Primary,
        size = ButtonSize.Large,
        modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
        onClick = onClick,
        enabled = enabled
    )
}
