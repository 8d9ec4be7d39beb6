/*
 * Builds the host's invite review screen in Compose from a single HostInviteReviewScreen.State,
 * with no logic of its own beyond choosing what to show. The design image sits behind a
 * transparent scaffold that holds the back and options controls, a content panel of event details
 * and RSVP counts, and a sticky footer of actions. Every user action is turned into a
 * HostInviteReviewEvent, or a DropdownMenuEvent, and sent to the matching eventSink. The only
 * state remembered here is the haze state, which links BackgroundImage as the blur source to the
 * content box as the blur effect, so the details appear over a blurred copy of the image.
 */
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import st.babyli.babylist.R
import unnamed.AppButton
import unnamed.BLExpandableTextBox
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BannerAction
import unnamed.BlScaffold as BaseScaffold
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.DropdownMenuState
import unnamed.NonBlankStrings
import unnamed.RemoteImage
import unnamed.TextColors
import unnamed.bold
import unnamed.renderBanner
import unnamed.withColor

/**
 * Nothing is drawn while the state is loading, so the haze source has no content then and the
 * panel above shows no blurred image. The status bar insets plus 56.dp of top padding start the
 * image below the status bar and the scaffold's top area. Crop fills the whole area, trimming the
 * image edges instead of leaving bands.
 */
@Composable
internal fun BackgroundImage(state: HostInviteReviewScreen.State, hazeState: HazeState) {
    if (!state.isLoading) {
        RemoteImage(
            model = state.designBackgroundImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(top = 56.dp)
                .hazeSource(hazeState)
        )
    }
}

/**
 * The whole column, label included, is the click target. It draws a 56.dp secondary-surface circle
 * holding a 32.dp tinted icon, then an 8.dp gap and the label. Both ids are resolved during
 * composition, so they must name a drawable and a string resource respectively.
 */
@Composable
fun FooterActionItem(iconRes: Int, textRes: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(AppColors.surface.secondary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = AppColors.icon.primary
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(textRes),
            style = AppTypography.bodySmall.bold().copy(color = TextColors.primary)
        )
    }
}

/**
 * Section order is fixed: buttons, title, schedule, optional location, description, theme, RSVPs
 * and registry. Each optional section is left out entirely, spacers included, when its value is
 * missing, so no empty gaps remain.
 */
@Composable
fun GlassBoxContent(state: HostInviteReviewScreen.State) {
    Column(modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 32.dp)) {
        TopActions(state)
        Spacer(modifier = Modifier.height(24.dp))
        InviteTitle(state)
        Spacer(modifier = Modifier.height(16.dp))
        // The schedule row is always drawn: a null date becomes an empty headline through
        // IconDetailRow, and a null time range leaves out the second line.
        IconDetailRow(
            iconRes = R.drawable.ic_schedule,
            text = state.date,
            secondaryText = state.timeRange
        )
        // The location row shows when either its name or its address is present
        if (NonBlankStrings.isNotNullOrBlank(state.locationName) || NonBlankStrings.isNotNullOrBlank(state.locationAddress)) {
            // Either field may still be null here; with only an address present, the headline is
            // empty and the address appears as the second line.
            IconDetailRow(
                iconRes = R.drawable.ic_location,
                text = state.locationName,
                secondaryText = state.locationAddress
            )
        }
        // Copying the property to a local lets the null check smart-cast it to String for
        // BLExpandableTextBox.
        val description = state.description
        if (!description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            BLExpandableTextBox(text = description)
            Spacer(modifier = Modifier.height(16.dp))
        }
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
        // Only null hides the registry row; a blank title still draws the icon and the 32.dp gap
        // above it.
        state.registryTitle?.let { title ->
            Spacer(modifier = Modifier.height((32.dp)))
            LinkedRegistry(title)
        }
    }
}

/**
 * The header is formatted once with the total count, and that same text is passed in
 * ManageRsvpsClicked, so the event carries exactly what the user saw.
 */
@Composable
fun GuestRsvps(state: HostInviteReviewScreen.State) {
    val rsvpHeader = stringResource(R.string.guest_rsvps, state.rsvpTotalCount)
    Text(
        text = rsvpHeader,
        modifier = Modifier,
        style = AppTypography.bodyMedium.bold().copy(color = TextColors.primary)
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Negative spacing lets the banner slide under the counts box, which is drawn on top
    Column(verticalArrangement = Arrangement.spacedBy((-12).dp)) {
        // zIndex(1f) draws this box above the banner it overlaps. Clip comes before background and
        // clickable so the fill and the press ripple both follow AppShapes.medium. Padding comes
        // last, so the padded area is still part of the click target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .clip(AppShapes.medium)
                .background(AppColors.background.secondary)
                .border(1.dp, AppColors.border.subtle, AppShapes.medium)
                .clickable { state.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.ManageRsvpsClicked(rsvpHeader)) }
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
            // The Yes, Maybe and No counts always show; the Invited count is added only for
            // guest-list invites, and SpaceEvenly then spreads four columns instead of three.
            if (state.guestListInvitesEnabled) {
                RsvpCount(
                    count = state.rsvpInvitedCount,
                    label = stringResource(R.string.host_invite_review_guest_rsvps_invited)
                )
            }
        }
        // Both conditions must hold; with invites enabled but a count of 0, or below, no banner is
        // drawn and the box has nothing under it.
        if (state.guestListInvitesEnabled && state.unsentInvitesCount > 0) {
            UnsentInvitesBanner(state)
        }
    }
}

@Composable
fun HostInviteReviewUi(modifier: Modifier, state: HostInviteReviewScreen.State) {
    // System back is intercepted while this screen is composed and sends the same BackClicked as
    // the navigation icon, so leaving the screen depends on how the receiver handles that event.
    BackHandler { state.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.BackClicked) }
    val hazeState = rememberHazeState(blurEnabled = true)
    // BackgroundImage is composed first so it lies beneath the scaffold; the scaffold's
    // transparent background lets it show through.
    Box(modifier = modifier.fillMaxSize()) {
        BackgroundImage(state, hazeState)
        // A null title falls back to an empty bar title. The content box applies hazeEffect with
        // the same hazeState the image registered as its source, which is what blurs the image
        // behind the details.
        BaseScaffold(
            title = state.title ?: "",
            backgroundColor = Color.Transparent,
            contentColor = AppColors.text.primary,
            navigationIcon = {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            },
            onNavigationClick = { state.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.BackClicked) },
            actions = { OptionsMenuButton(state.dropdownMenuState) },
            bottomBar = { StickyFooter(state) },
            content = {
                Box(modifier = Modifier.hazeEffect(hazeState)) {
                    GlassBoxContent(state)
                }
            }
        )
    }
}

/**
 * Null text becomes an empty headline; a null secondary text is passed on as null, so
 * DetailListItem leaves out the second line instead of drawing an empty one.
 */
@Composable
fun IconDetailRow(iconRes: Int, text: String?, secondaryText: String?) {
    DetailListItem(
        title = text ?: "",
        subtitle = secondaryText,
        titleStyle = AppTypography.bodyMedium.copy(color = TextColors.secondary),
        leadingContent = {
            Icon(painter = painterResource(iconRes), contentDescription = null)
        }
    )
}

/**
 * The design's font settings build the style first, and the color is then replaced with the
 * secondary text color; a null title renders as empty text.
 */
@Composable
fun InviteTitle(state: HostInviteReviewScreen.State) {
    Text(
        text = state.title ?: "",
        modifier = Modifier,
        style = designTitleTextStyle(
            state.titleFontFamily,
            state.titleFontSizeMultiplier,
            state.titleFontLineHeightMultiplier,
            state.titleFontTrackingMultiplier
        ).copy(color = TextColors.secondary)
    )
}

/**
 * A 20.dp tinted icon, an 8.dp gap and the title in one vertically centered row; it sends no
 * events.
 */
@Composable
fun LinkedRegistry(registryTitle: String) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_linked_registries),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppColors.icon.primary
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = registryTitle,
            modifier = Modifier,
            style = AppTypography.bodyMedium.copy(color = TextColors.secondary)
        )
    }
}

/**
 * The button only sends OpenMenu(Unit); the menu appears once the menu state's expanded flag turns
 * true, so opening depends on the event's receiver.
 */
@Composable
fun OptionsMenuButton(menu: DropdownMenuState) {
    DropdownMenu(
        state = menu,
        onClick = { menu.eventSink(DropdownMenuState.DropdownMenuEvent.OpenMenu(Unit)) },
        icon = {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
    )
}

/**
 * The count is shown through a string template, so it appears as plain digits with no grouping or
 * locale formatting, and a negative value keeps its minus sign.
 */
@Composable
fun RsvpCount(count: Int, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "$count",
            modifier = Modifier,
            style = AppTypography.heading.withColor(TextColors.primary)
        )
        Text(
            text = label,
            modifier = Modifier,
            style = AppTypography.bodyMedium.copy(color = TextColors.primary)
        )
    }
}

@Composable
fun StickyFooter(state: HostInviteReviewScreen.State) {
    // One shape is shared by the Surface and the footer row so the shadow and the filled
    // background have the same rounded top corners. The Surface itself is transparent; the color
    // comes from FooterActions.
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
        // Both buttons sit at the right edge with a 12.dp gap; the second sends
        // InviteGuestsClicked, the same event as the footer's invite item.
        AppButton(
            text = stringResource(R.string.invite_edit_design),
            size = ButtonSize.Small,
            style = ButtonStyle.Secondary,
            onClick = { state.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.EditClicked) },
            leadingIcon = {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
        )
        Spacer(modifier = Modifier.width(12.dp))
        AppButton(
            text = stringResource(R.string.off_registry_upgrade_confirmation_bottom_sheet_next_button),
            size = ButtonSize.Small,
            style = ButtonStyle.Secondary,
            onClick = { state.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.InviteGuestsClicked) }
        )
    }
}

@Composable
fun UnsentInvitesBanner(state: HostInviteReviewScreen.State) {
    // The count is given twice: first to pick the plural form, then as the format argument, so 1
    // selects the singular text and 3 the plural text containing 3. The padding sets no bottom
    // value, so the bottom is 0.dp.
    Banner(
        text = pluralStringResource(
            R.plurals.host_invite_review_unsent_invites_banner,
            state.unsentInvitesCount,
            state.unsentInvitesCount
        ),
        textStyle = AppTypography.bodySmall.bold().copy(color = TextColors.secondary),
        padding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp),
        action = BannerAction.ButtonAction(
            text = stringResource(R.string.host_invite_review_unsent_invites_banner_cta),
            onClick = { state.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.ReviewInvitesClicked) }
        )
    )
}

// The pieces below are written nowhere; written from their calls above.

/** A detail row: [leadingContent], the [title] and an optional [subtitle] beneath. */
@Composable
fun DetailListItem(title: String, subtitle: String?, titleStyle: TextStyle, leadingContent: @Composable () -> Unit) {
    // With no subtitle the supporting slot is null, so ListItem leaves out that line entirely. The
    // container is made transparent so the blurred background shows behind each row.
    ListItem(
        headlineContent = { Text(title, style = titleStyle) },
        supportingContent = subtitle?.let { { Text(it, style = AppTypography.bodySmall.withColor(TextColors.secondary)) } },
        leadingContent = leadingContent,
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/** The invite's title style: its font (when loaded) with the font's size, line height and tracking multipliers. */
@Composable
fun designTitleTextStyle(fontFamily: androidx.compose.ui.text.font.FontFamily?, sizeMultiplier: Float, lineHeightMultiplier: Float, trackingMultiplier: Float): TextStyle {
    // The heading style is scaled from its own values. If heading were 20sp with a 28sp line
    // height, a size multiplier of 1.5 and line height multiplier of 1.2 would give 30sp and 28 ×
    // 1.5 × 1.2 = 50.4sp. Line height is scaled by both multipliers so it grows with the font. A
    // missing font family keeps the heading's own family.
    val base = AppTypography.heading
    return base.copy(
        fontFamily = fontFamily ?: base.fontFamily,
        fontSize = (base.fontSize.value * sizeMultiplier).sp,
        lineHeight = (base.lineHeight.value * sizeMultiplier * lineHeightMultiplier).sp,
        letterSpacing = (0.01f * (trackingMultiplier - 1f)).em,
    )
}

/** The footer's actions: view as guest, invite guests and the guest list. */
@Composable
fun FooterActions(shape: Shape, state: HostInviteReviewScreen.State) {
    // The three items are spread evenly on a primary-surface background clipped to the shared
    // shape, with 16.dp above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface.primary, shape)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        FooterActionItem(R.drawable.ic_eye, R.string.invite_guests_preview_button) {
            state.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.ViewAsGuestClicked)
        }
        FooterActionItem(R.drawable.ic_share_icon, R.string.invite_guests_screen_title) {
            state.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.InviteGuestsClicked)
        }
        // stringResource can only be called during composition, not inside the click lambda, so
        // the label is read here and sent with ManageRsvpsClicked, the same event the RSVP box
        // sends with its header text.
        val guestList = stringResource(R.string.invite_guests_manage_guests_list)
        FooterActionItem(R.drawable.ic_hosted_events, R.string.invite_guests_manage_guests_list) {
            state.eventSink(HostInviteReviewScreen.HostInviteReviewEvent.ManageRsvpsClicked(guestList))
        }
    }
}

/** The options button and its menu of [state]'s items. */
@Composable
fun DropdownMenu(state: DropdownMenuState, onClick: () -> Unit, icon: @Composable () -> Unit) {
    // The Box anchors the menu to the icon button so the popup opens beside it. Visibility follows
    // state.expanded alone; a dismiss sends CloseMenu, and an item click sends only OnClickItem,
    // so closing after a choice is left to the receiver.
    Box {
        androidx.compose.material3.IconButton(onClick = onClick) { icon() }
        androidx.compose.material3.DropdownMenu(
            expanded = state.expanded,
            onDismissRequest = { state.eventSink(DropdownMenuState.DropdownMenuEvent.CloseMenu) },
        ) {
            // Items appear in list order, each title resolved from its string resource id; an
            // empty list gives an empty menu.
            state.items.forEach { item ->
                androidx.compose.material3.DropdownMenuItem(
                    text = { Text(stringResource(item.titleRes)) },
                    onClick = { state.eventSink(DropdownMenuState.DropdownMenuEvent.OnClickItem(item)) },
                )
            }
        }
    }
}

/** A banner with [text] and one [action], drawn by the app's banner. */
@Composable
fun Banner(text: String, textStyle: TextStyle, padding: PaddingValues, action: BannerAction) {
    // The single action is wrapped in a list. No label or leading icon is shown, so labelStyle
    // simply reuses the text style. The banner always spans the full width on the yellow banner
    // color.
    renderBanner(
        modifier = Modifier.fillMaxWidth(),
        sequence = text,
        titleStyle = textStyle,
        label = null,
        labelStyle = textStyle,
        leadingIcon = null,
        contentPadding = padding,
        backgroundColor = AppColors.bannerYellow,
        actions = listOf(action),
    )
}
