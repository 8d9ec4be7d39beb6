/*
 * Renders the guest details screen from a GuestDetailsScreen.State and sends every user action
 * back as a GuestDetailsScreen.Event through state.eventSink. The rows receive only plain values
 * and callbacks, so the state object stays the single source the screen reads from and the only
 * channel it reports through. When guest list invites are off, the legacy layout stacks these
 * parts in order: the RSVP row, the party-size row, a contact row, an optional note and a remove
 * button pinned to the bottom. The RSVP and party-size dropdowns share one width. ContactRow
 * chooses the email or phone row from the contact method and draws nothing when that is null.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import st.babyli.babylist.model.hostedevents.EventGuest
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLTextButton
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.CategoryDropdown
import unnamed.LabeledRow
import unnamed.rememberDropdownWidth
import unnamed.withColor

@Composable
fun GuestDetailsUi(
    state: GuestDetailsScreen.State,
    modifier: Modifier,
) {
    // The toolbar title comes from state.guestName, while the RSVP row label below uses
    // state.name. The scaffold's secondary background shows around the content's primary
    // background.
    SaveToolbarScaffold(
        titleText = state.guestName,
        modifier = modifier.background(AppColors.background.secondary),
        state = state.saveToolbarState,
    ) {
        // With guest list invites on, the guest's name and contact are edited here too.
        if (state.guestListInvitesEnabled) GuestDetailsEditForm(state) else LegacyGuestDetailsContent(state)
    }
}

/**
 * The RowScope receiver is what makes Modifier.align(Alignment.CenterVertically) available.
 * Callers must therefore invoke it inside a Row, such as the content of LabeledRow.
 */
@Composable
fun RowScope.RsvpDropdown(
    options: List<EventGuest.RsvpStatus>,
    labelFor: (EventGuest.RsvpStatus) -> String,
    selected: EventGuest.RsvpStatus?,
    width: Dp,
    onSelected: (EventGuest.RsvpStatus) -> Unit,
) {
    CategoryDropdown(
        Modifier
            .align(Alignment.CenterVertically)
            .padding(start = 16.dp, end = 16.dp)
            .width(width),
        titleText = "",
        categoryOptions = options,
        quantityTitleOverride = "",
        selectedCategoryOption = selected,
        optionLabel = labelFor,
        onCategorySelected = onSelected,
    )
}

@Composable
fun ContactRow(state: GuestDetailsScreen.State) {
    // Binding the contact method to c smart-casts it in each branch, which exposes c.email or
    // c.phone. Each branch adds its own 16dp spacer, so a null contact method also adds no gap.
    when (val c = state.contactMethod) {
        is EventGuest.ContactMethod.Email -> {
            Spacer(modifier = Modifier.height(16.dp))
            EmailContactRow(email = c.email, onClick = { state.eventSink(GuestDetailsScreen.Event.MessageClicked(c.email)) })
        }

        is EventGuest.ContactMethod.Phone -> {
            Spacer(modifier = Modifier.height(16.dp))
            // After a recent copy, canSendSms is false. The button then shows the disabled label
            // without an icon, but tapping it still sends CopyPhoneClicked with the same phone.
            PhoneContactRow(
                phone = c.phone,
                canSendSms = !state.wasPhoneRecentlyCopied,
                onClick = { state.eventSink(GuestDetailsScreen.Event.CopyPhoneClicked(c.phone)) },
            )
        }
        null -> Unit
    }
}

@Composable
fun LegacyGuestDetailsContent(
    state: GuestDetailsScreen.State,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background.primary),
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        DropdownRows(state)
        ContactRow(state)
        // A null note skips the whole row, including its label.
        if (state.note != null) {
            NoteRow(state.note)
        }

        // Pushes the divider and the remove button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The 8dp divider uses the secondary background color, so it reads as a band that
        // separates the details from the remove button.
        HorizontalDivider(thickness = 8.dp, color = AppColors.background.secondary)

        RemoveGuestButton(onClick = { state.eventSink(GuestDetailsScreen.Event.RemoveGuestClicked) })
    }
}

@Composable
fun DropdownRows(state: GuestDetailsScreen.State) {
    // The fixed order YES, MAYBE, NO is the order the dropdown lists. A null state.rsvpStatus is
    // passed on as no selection.
    val options = listOf(
        EventGuest.RsvpStatus.YES,
        EventGuest.RsvpStatus.MAYBE,
        EventGuest.RsvpStatus.NO,
    )
    // The labels are the raw enum constant names, so YES is shown as "YES". The same lambda feeds
    // both the width measurement and the dropdown so that the two agree.
    val labelFor: (EventGuest.RsvpStatus) -> String = { it.name }
    // Both dropdowns use the width measured from the RSVP labels.
    val width = rememberDropdownWidth(options, labelFor)
    RsvpStatusRow(
        name = state.name,
        status = state.rsvpStatus,
        width = width,
        options = options,
        labelFor = labelFor,
        onSelected = { state.eventSink(GuestDetailsScreen.Event.RsvpStatusChanged(it)) },
    )
    Spacer(modifier = Modifier.height(8.dp))
    PartySizeRow(
        size = state.partySize,
        maxPartySize = state.maxPartySize,
        width = width,
        onSelected = { state.eventSink(GuestDetailsScreen.Event.PartySizeChanged(it)) },
    )
}

@Composable
fun RsvpStatusRow(
    name: String,
    status: EventGuest.RsvpStatus?,
    width: Dp,
    options: List<EventGuest.RsvpStatus>,
    labelFor: (EventGuest.RsvpStatus) -> String,
    onSelected: (EventGuest.RsvpStatus) -> Unit,
) {
    LabeledRow(title = name) {
        RsvpDropdown(options, labelFor, status, width, onSelected)
    }
}

@Composable
fun PartySizeRow(
    size: Int?,
    maxPartySize: Int,
    width: Dp,
    onSelected: (Int) -> Unit,
) {
    // The options run from 1 up to maxPartySize, so a maximum of 4 gives [1, 2, 3, 4] and a
    // maximum of 0 or less gives an empty list. state.partySize is passed as the selection even
    // when it is null or falls outside this range.
    val options: List<Int> = (1..maxPartySize).toList()
    LabeledRow(title = stringResource(id = R.string.guest_details_party_size)) {
        CategoryDropdown(
            Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp, end = 16.dp)
                .width(width),
            titleText = "",
            categoryOptions = options,
            quantityTitleOverride = "",
            selectedCategoryOption = size,
            optionLabel = { it.toString() },
            onCategorySelected = onSelected,
        )
    }
}

@Composable
fun PhoneContactRow(
    phone: String,
    canSendSms: Boolean,
    onClick: () -> Unit,
) {
    // The haptic handle has to be read here during composition, because CompositionLocal.current
    // cannot be called inside the non-composable onClick lambda.
    val hapticFeedback = LocalHapticFeedback.current
    Row(
        modifier = Modifier.fillMaxWidth().background(AppColors.surface.primary).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f), the label and number column takes all the leftover width, which keeps
        // the button at its natural size at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(id = R.string.guest_details_guest_phone_number),
                style = AppTypography.label.withColor(AppColors.text.secondary),
            )
            Text(text = phone, style = AppTypography.body.withColor(AppColors.text.primary))
        }
        // The haptic pulse fires before the caller's onClick, whether or not canSendSms is true.
        AppButton(
            if (canSendSms)
                stringResource(R.string.guest_details_send_guest_link_via_sms) else
                stringResource(R.string.guest_details_sms_disabled),
            style = ButtonStyle.Secondary,
            size = ButtonSize.Small,
            onClick = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            },
            leadingIcon = if (canSendSms) {
                { Icon(imageVector = Icons.Default.Send, contentDescription = null) }
            } else {
                null
            },
        )
    }
}

@Composable
fun EmailContactRow(
    email: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(AppColors.surface.primary).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(id = R.string.guest_details_guest_email),
                style = AppTypography.label.withColor(AppColors.text.secondary),
            )
            Text(text = email, style = AppTypography.body.withColor(AppColors.text.primary))
        }
        // Unlike the phone row, this button gives no haptic feedback and has no icon. It forwards
        // onClick directly.
        AppButton(
            stringResource(R.string.guest_details_email_follow_up),
            style = ButtonStyle.Secondary,
            size = ButtonSize.Small,
            onClick = onClick,
        )
    }
}

@Composable
fun NoteRow(note: String) {
    // The note row uses the same surface background, 16dp padding and label-over-body styling as
    // the contact rows, so they stack as a uniform list.
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.surface.primary).padding(16.dp)) {
        Text(
            text = stringResource(id = R.string.guest_details_note),
            style = AppTypography.label.withColor(AppColors.text.secondary),
        )
        Text(text = note, style = AppTypography.body.withColor(AppColors.text.primary))
    }
}

@Composable
fun RemoveGuestButton(onClick: () -> Unit) {
    val label = stringResource(id = R.string.guest_details_remove)
    // The two padding calls add up. The start edge gets 4dp plus 16dp, which is 20dp, and every
    // other edge gets 16dp.
    BLTextButton(
        label,
        onClick,
        Modifier.padding(start = 4.dp).padding(PaddingValues(16.dp)),
        style = ButtonStyle.Tertiary,
        leadingIcon = { Icon(imageVector = Icons.Default.Delete, contentDescription = null) },
    )
}
