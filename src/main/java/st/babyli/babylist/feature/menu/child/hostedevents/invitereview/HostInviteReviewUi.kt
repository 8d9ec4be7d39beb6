package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

@Composable
internal fun BackgroundImage(state: HostInviteReviewScreen.State, hazeState: HazeState) {
    // While loading, no image is drawn, so the blur has no source. The image starts 56dp below the
    // status bar inset rather than at the top of the screen.
    if (!state.isLoading) {
        HostedEventDesignImage(
            imageUrl = state.designBackgroundImageUrl,
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(top = 56.dp)
                .hazeSource(hazeState)
        )
    }
}

@Composable
fun FooterActionItem(iconRes: Int, textRes: Int, onClick: () -> Unit) {
    // The click area covers the whole column, both the icon circle and the label.
    Column(
        modifier = Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(Palette.Surface.Tertiary.default, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Palette.Icon.primary
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(textRes),
            style = AppTypography.bodySmall.bold().copy(color = ContentColors.text.primary)
        )
    }
}

@Composable
fun GlassBoxContent(state: HostInviteReviewScreen.State) {
    Column(modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 32.dp)) {
        TopActions(state)
        Spacer(modifier = Modifier.height(24.dp))
        InviteTitle(state)
        Spacer(modifier = Modifier.height(16.dp))
        IconDetailRow(
            iconRes = R.drawable.ic_schedule,
            text = state.date,
            secondaryText = state.timeRange
        )
        // The location row shows when either its name or its address is present
        if (state.locationName.isNotNullOrBlank() || state.locationAddress.isNotNullOrBlank()) {
            IconDetailRow(
                iconRes = R.drawable.ic_location,
                text = state.locationName,
                secondaryText = state.locationAddress
            )
        }
        // Copying the property to a local lets the null check smart-cast it to String for
        // ExpandableText.
        val description = state.description
        if (!description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            ExpandableText(text = description)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Copied to a local for the same smart cast. A null or blank theme hides the row entirely.
        val theme = state.theme
        if (!theme.isNullOrBlank()) {
            IconDetailRow(
                iconRes = R.drawable.ic_hosted_events,
                text = theme,
                secondaryText = null
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        GuestRsvps(state)
        // Any non-null title shows the registry row, including an empty one.
        state.registryTitle?.let { title ->
            Spacer(modifier = Modifier.height((32.dp)))
            LinkedRegistry(title)
        }
    }
}

@Composable
fun GuestRsvps(state: HostInviteReviewScreen.State) {
    // The header total comes from rsvpTotalCount, not from the sum of the counts shown below it.
    Text(
        text = stringResource(R.string.guest_rsvps, state.rsvpTotalCount),
        modifier = Modifier,
        style = AppTypography.bodyMedium.bold().copy(color = ContentColors.text.primary)
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Negative spacing lets the banner slide under the counts box, which is drawn on top
    Column(verticalArrangement = Arrangement.spacedBy((-12).dp)) {
        // zIndex(1f) draws the counts row above the banner that follows it. The column's -12dp
        // spacing makes the two overlap, so the row's rounded bottom edge covers the banner's top
        // 12dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .clip(AppShapes.medium)
                .background(Palette.Background.secondary)
                .border(1.dp, Palette.Border.Subtle.default, AppShapes.medium)
                .clickable { state.eventSink(HostInviteReviewScreen.Event.GuestListClicked) }
                .padding(top = 16.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            RsvpCount(
                count = state.rsvpYesCount,
                label = stringResource(R.string.host_invite_review_guest_rsvps_yes)
            )
            RsvpCount(
                count = state.rsvpMaybeCount,
                label = stringResource(R.string.host_invite_review_guest_rsvps_maybe)
            )
            RsvpCount(
                count = state.rsvpNoCount,
                label = stringResource(R.string.host_invite_review_guest_rsvps_no)
            )
            // The invited column appears only with guest-list invites enabled. SpaceEvenly then
            // spreads three or four columns across the row.
            if (state.guestListInvitesEnabled) {
                RsvpCount(
                    count = state.rsvpInvitedCount,
                    label = stringResource(R.string.host_invite_review_guest_rsvps_invited)
                )
            }
        }
        // The banner shows only when invites are enabled and at least one invite is unsent. A
        // count of zero hides it.
        if (state.guestListInvitesEnabled && state.unsentInvitesCount > 0) {
            UnsentInvitesBanner(state)
        }
    }
}

@Composable
fun HostInviteReviewUi(modifier: Modifier, state: HostInviteReviewScreen.State) {
    // System back sends the same BackClicked event as the toolbar arrow, so both paths go through
    // one handler.
    BackHandler { state.eventSink(HostInviteReviewScreen.Event.BackClicked) }
    // Both the background image (hazeSource) and the scaffold content (hazeEffect) must use this
    // same instance, or the content gets no blur of the image.
    val hazeState = rememberHazeState(blurEnabled = true)
    // BackgroundImage comes first so the scaffold draws over it. The scaffold's transparent
    // background lets the image show through, and the content Box blurs it as a glass panel.
    Box(modifier = modifier.fillMaxSize()) {
        BackgroundImage(state, hazeState)
        // A null title becomes an empty string, so the bar still lays out.
        BaseScaffold(
            title = state.title ?: "",
            backgroundColor = Color.Transparent,
            contentColor = Palette.Foreground.primary,
            navigationIcon = {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            },
            onNavigationClick = { state.eventSink(HostInviteReviewScreen.Event.BackClicked) },
            actions = { OptionsMenuButton(state.optionsMenu) },
            floatingActionButton = {},
            bottomBar = { StickyFooter(state) },
            content = {
                Box(modifier = Modifier.hazeEffect(hazeState)) {
                    GlassBoxContent(state)
                }
            }
        )
    }
}

@Composable
fun IconDetailRow(iconRes: Int, text: String?, secondaryText: String?) {
    // A null title is shown as an empty string. A null subtitle is passed through unchanged.
    DetailListItem(
        title = text ?: "",
        subtitle = secondaryText,
        titleStyle = AppTypography.bodyMedium.copy(color = ContentColors.text.secondary),
        leadingContent = {
            Icon(painter = painterResource(iconRes), contentDescription = null)
        }
    )
}

@Composable
fun InviteTitle(state: HostInviteReviewScreen.State) {
    Text(
        text = state.title ?: "",
        modifier = Modifier,
        style = designTitleTextStyle(
            state.titleFontFamily,
            state.titleFontSize,
            state.titleFontWeight,
            state.titleFontStyle
        ).copy(color = ContentColors.text.secondary)
    )
}

@Composable
fun LinkedRegistry(registryTitle: String) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_linked_registries),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Palette.Icon.primary
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = registryTitle,
            modifier = Modifier,
            style = AppTypography.bodyMedium.copy(color = ContentColors.text.secondary)
        )
    }
}

@Composable
fun OptionsMenuButton(menu: DropdownMenuState) {
    DropdownMenu(
        state = menu,
        onClick = { menu.show() },
        icon = {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
    )
}

@Composable
fun RsvpCount(count: Int, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "$count",
            modifier = Modifier,
            style = AppTypography.titleLarge.withColor(ContentColors.text.primary)
        )
        Text(
            text = label,
            modifier = Modifier,
            style = AppTypography.bodyMedium.copy(color = ContentColors.text.primary)
        )
    }
}

@Composable
fun StickyFooter(state: HostInviteReviewScreen.State) {
    // The same shape goes to the Surface and to FooterActions, so the shadow and the footer's own
    // background share the rounded top corners.
    val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    Surface(
        shape = shape,
        color = Color.Transparent,
        shadowElevation = 8.dp
    ) {
        FooterActions(shape = shape, state = state)
    }
}

@Composable
fun TopActions(state: HostInviteReviewScreen.State) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        AppButton(
            text = stringResource(R.string.invite_edit_design),
            size = ButtonSize.Small,
            variant = ButtonVariant.Secondary,
            onClick = { state.eventSink(HostInviteReviewScreen.Event.EditDesignClicked) },
            leadingIcon = {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
        )
        Spacer(modifier = Modifier.width(12.dp))
        AppButton(
            text = stringResource(R.string.off_registry_upgrade_confirmation_bottom_sheet_next_button),
            size = ButtonSize.Small,
            variant = ButtonVariant.Secondary,
            onClick = { state.eventSink(HostInviteReviewScreen.Event.NextClicked) }
        )
    }
}

@Composable
fun UnsentInvitesBanner(state: HostInviteReviewScreen.State) {
    // The top padding of 12dp matches the 12dp the counts row overlaps, so the banner text starts
    // below the covered strip. The count is passed twice: first to pick the plural form, then as
    // the format argument. For example, 1 gives the singular form and 3 gives the plural form
    // showing 3.
    Banner(
        text = pluralStringResource(
            R.plurals.host_invite_review_unsent_invites_banner,
            state.unsentInvitesCount,
            state.unsentInvitesCount
        ),
        textStyle = AppTypography.bodySmall.bold().copy(color = ContentColors.text.secondary),
        padding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp),
        action = BannerAction.Button(
            text = stringResource(R.string.host_invite_review_unsent_invites_banner_cta),
            onClick = { state.eventSink(HostInviteReviewScreen.Event.SendInvitesClicked) }
        )
    )
}
