/*
 * Renders the review step of a guest invite from a state object and sends every user action back
 * through the state's eventSink instead of handling it here. ReviewGuestInviteUi builds a scaffold
 * whose body stacks the recipients section over the message section, with the send and
 * save-for-later buttons in the bottom bar. The private helpers take only plain values and
 * callbacks, so the top-level function is the only code that reads the state.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen.ReviewGuestInviteEvent
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen.State as ReviewGuestInviteState
import unnamed.BLIcons
import unnamed.BlScaffold as BLScaffold
import unnamed.BLTextButton
import unnamed.ButtonStyle
import unnamed.ButtonSize
import unnamed.ProgressIndicator
import unnamed.TextColors
import unnamed.AppColors as ThemeColors
import unnamed.AppTypography
import unnamed.rippleClickable

/**
 * guestCount feeds both the recipients label and the send button, so their plural forms always
 * agree.
 */
@Composable
fun ReviewGuestInviteUi(
    state: ReviewGuestInviteState, modifier: Modifier = Modifier
) {
    // The system back action and the scaffold's navigation icon send the same BackPressed event.
    BackHandler { state.eventSink(ReviewGuestInviteEvent.BackPressed) }
    // The indicator is emitted alongside the scaffold rather than in place of it, so the content
    // stays composed while loading.
    if (state.loading) {
        ProgressIndicator()
    }
    BLScaffold(
        title = stringResource(R.string.invite_guests_review_title),
        modifier = modifier,
        backgroundColor = ThemeColors.background.secondary,
        onNavigationClick = { state.eventSink(ReviewGuestInviteEvent.BackPressed) },
        bottomBar = {
            BottomButtons(
                guestCount = state.guestCount,
                isSending = state.isSending,
                onSend = { state.eventSink(ReviewGuestInviteEvent.SendClicked) },
                onCancel = { state.eventSink(ReviewGuestInviteEvent.SaveForLaterClicked) })
        }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // index receives the guest count. Tapping anywhere in this section sends GuestsClicked.
            ToSection(
                guestNames = state.guestNames,
                index = state.guestCount,
                onRemove = { state.eventSink(ReviewGuestInviteEvent.GuestsClicked) })
            MessageSection(message = state.message)
        }
    }
}

/**
 * rippleClickable comes before padding in the modifier chain, so the click area covers the padded
 * bounds and not just the inner texts.
 */
@Composable
private fun ToSection(guestNames: String, index: Int, onRemove: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(onClick = onRemove)
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
        // index is both the plural selector and the format argument; in English, 1 picks the
        // singular form and 4 picks the plural form with 4 inserted.
        Text(
            text = pluralStringResource(R.plurals.invite_guests_review_to_label, index, index),
            style = AppTypography.label.copy(color = TextColors.primary)
        )
        Spacer(Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the names all the width left after the 24dp chevron, and a single
            // unwrapped line ends a long list with an ellipsis instead of pushing the chevron off
            // screen.
            Text(
                text = guestNames,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = AppTypography.body.copy(color = TextColors.body)
            )
            BLIcons.ChevronRight(
                modifier = Modifier.size(24.dp),
                tint = ThemeColors.icon.primary
            )
        }
    }
}

// Emits its texts straight into the caller's layout.
@Composable
private fun MessageSection(message: String) {
    // Unlike the guest names, the message has no line limit and wraps inside its 20dp side insets.
    Text(
        text = stringResource(R.string.invite_guests_review_message_title),
        modifier = Modifier.padding(start = 20.dp),
        style = AppTypography.label.copy(color = TextColors.primary)
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = message,
        modifier = Modifier.padding(horizontal = 20.dp),
        style = AppTypography.body.copy(color = TextColors.body)
    )
}

@Composable
private fun BottomButtons(
    guestCount: Int,
    isSending: Boolean,
    onSend: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        // The button is disabled when a send is in flight or there are no guests. For example, 3
        // guests with isSending false enables it, and 0 guests disables it. The count selects the
        // plural form and also fills in the number.
        BLTextButton(
            text = pluralStringResource(
                id = R.plurals.invite_guests_review_send_button,
                count = guestCount,
                guestCount
            ),
            style = ButtonStyle.Primary,
            size = ButtonSize.Large,
            onClick = onSend,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSending && guestCount > 0,
            leadingIcon = {
                Icon(
                    Icons.AutoMirrored.Filled.Send,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }
        )
        Spacer(Modifier.height(20.dp))
        // Stays enabled even while sending; the caller binds onCancel to SaveForLaterClicked.
        BLTextButton(
            text = stringResource(R.string.invite_guests_review_cancel_button),
            style = ButtonStyle.Secondary,
            size = ButtonSize.Large,
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
