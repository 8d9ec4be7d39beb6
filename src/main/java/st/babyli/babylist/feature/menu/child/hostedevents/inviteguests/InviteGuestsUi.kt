/*
 * Draws the invite-guests screen as one Compose column and sends every tap through the state's
 * eventSink, so the screen keeps no state of its own. InviteGuestsUi stacks a top bar, a heading,
 * two full-width option rows and, when the state holds any, a row of share buttons. LargeButton,
 * TitleAndBody and TopBar are small layout pieces reused for those parts. ShareOptions passes each
 * option's own ShareEvent to the caller unchanged.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors as BLColors
import unnamed.BLIcons
import unnamed.AppShapes as BLShapes
import unnamed.TextColors as BLTextColors
import unnamed.AppTypography as BLTypography
import unnamed.ShareButton
import unnamed.VerticalSpacer
import unnamed.emphasized
import unnamed.rippleClickable

@Composable
fun InviteGuestsUi(
    state: InviteGuestsScreen.State,
    modifier: Modifier,
) {
    // The caller's modifier is applied only to this outer column; each child builds its own
    // modifiers from scratch.
    Column(modifier = modifier) {
        // Closing sends Dismiss rather than navigating here, so whoever consumes the event decides
        // what happens next.
        TopBar(
            onCloseClick = {
                state.eventSink(InviteGuestsScreen.InviteGuestsEvent.Dismiss)
            }
        )

        VerticalSpacer(24.dp)
        // No body id is passed, so TitleAndBody shows the title alone.
        TitleAndBody(R.string.invite_guests_details_title)
        VerticalSpacer(24.dp)
        LargeButton(
            iconResId = R.drawable.ic_phone,
            textResId = R.string.invite_guests_phone_contacts,
            onClick = {
                state.eventSink(InviteGuestsScreen.InviteGuestsEvent.PhoneContactsClicked)
            }
        )

        VerticalSpacer(24.dp)
        LargeButton(
            iconResId = R.drawable.ic_user_plus,
            textResId = R.string.invite_guests_enter_manually,
            onClick = {
                state.eventSink(InviteGuestsScreen.InviteGuestsEvent.EnterManuallyClicked)
            }
        )

        VerticalSpacer(24.dp)
        // With an empty list the divider, heading, share row and trailing spacer are all skipped,
        // leaving only the spacer above.
        if (state.shareOptions.isNotEmpty()) {
            ShareOptions(
                list = state.shareOptions,
                onClick = { event -> state.eventSink(event) }
            )
            VerticalSpacer(24.dp)
        }
    }
}

@Composable
fun LargeButton(
    @DrawableRes iconResId: Int,
    @StringRes textResId: Int,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The first 20dp padding sits outside the border as a margin, and
    // clip keeps the ripple inside the rounded shape. The inner padding comes after the clickable,
    // so the whole bordered area takes taps, not just the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .border(width = 1.dp, color = BLColors.border.primary, shape = BLShapes.medium)
            .clip(BLShapes.medium)
            .rippleClickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The background is drawn before the padding and size, so the circle spans 24 + 2 × 10 =
        // 44dp around a 24dp icon.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier
                .background(color = BLColors.accent.main, shape = CircleShape)
                .padding(10.dp)
                .size(24.dp),
            tint = BLColors.icon.primary,
        )
        // weight(1f) gives the label all the width left over, which pushes the chevron to the
        // row's end.
        Text(
            text = stringResource(id = textResId),
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 8.dp),
            style = BLTypography.body.emphasized().copy(color = BLTextColors.primary),
        )
        BLIcons.ChevronRight(tint = BLColors.icon.secondary)
    }
}

@Composable
fun ShareOptions(
    list: List<InviteGuestsScreen.ShareOption>,
    onClick: (InviteGuestsScreen.InviteGuestsEvent.ShareEvent) -> Unit,
) {
    // The divider has no horizontal padding, so it spans the full width the parent gives it.
    HorizontalDivider(thickness = 1.dp, color = BLColors.border.subtle)

    VerticalSpacer(24.dp)
    TitleAndBody(titleResId = R.string.invite_guests_share_options_title, bodyResId = R.string.invite_guests_share_options_description)
    VerticalSpacer(24.dp)

    // spacedBy with CenterHorizontally keeps 4dp gaps and centres the buttons when they all fit;
    // otherwise the row scrolls inside 16dp side padding.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
    ) {
        // Each button sends that option's onClickEvent, so the option, not this function, decides
        // which event is sent.
        items(list) { shareOption ->
            ShareButton(shareOption = shareOption.shareButtonType) { onClick(shareOption.onClickEvent) }
        }
    }
}

@Composable
fun TitleAndBody(
    @StringRes titleResId: Int,
    @StringRes bodyResId: Int? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
    ) {
        Text(
            text = stringResource(id = titleResId),
            style = BLTypography.bodyMedium.emphasized().copy(color = BLTextColors.primary),
        )
        // A null body means title only; the 4dp spacer sits inside the check so no gap is left
        // below the title.
        if (bodyResId != null) {
            VerticalSpacer(4.dp)
            Text(
                text = stringResource(id = bodyResId),
                style = BLTypography.bodyMedium.copy(color = BLTextColors.secondary),
            )
        }
    }
}

@Composable
fun TopBar(
    onCloseClick: () -> Unit,
) {
    // The back button and the title overlap in one Box, so the title is centred on the full width
    // rather than on the space beside the button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(onClick = onCloseClick) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = null,
            )
        }
        Text(
            text = stringResource(id = R.string.invite_guests_screen_title),
            style = BLTypography.title.emphasized().copy(color = BLTextColors.primary),
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
