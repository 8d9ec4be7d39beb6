/*
 * Draws a registry header in Compose from one state object: a banner with an overhanging avatar
 * and an optional manage button, a share and guest-view button row, a privacy line, and a tappable
 * title. Nothing is handled here; each tap becomes an Event sent to the state's eventSink.
 * Overlays go the other way. The state emits them on its effect flow, UiEffect shows them through
 * the Circuit overlay host, and each result comes back as another Event.
 */
package st.babyli.babylist.feature.registry.main.header

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.slack.circuit.overlay.LocalOverlayHost
import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderScreen.Event
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderScreen.Overlay
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderScreen.RegistryHeaderState as State
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppIcons
import unnamed.AppTypography
import unnamed.BLButton
import unnamed.BLButtonColors
import unnamed.ButtonSize as BLButtonSize
import unnamed.ButtonStyle as BLButtonStyle
import unnamed.LoadingIndicator
import unnamed.RemoteImage as ImageCard
import unnamed.TextColors
import unnamed.bold
import unnamed.optionalClickable
import unnamed.withColors

@Composable
fun RegistryHeaderUi(state: State) {
    // Called before any other content, so the overlay collector is set up whenever the header is
    // on screen.
    UiEffect(state.effectFlow, state.eventSink)

    // The indicator is added next to the Column rather than replacing it, so the header still
    // renders while loading. How the two overlap depends on the caller's layout.
    if (state.isLoading) {
        LoadingIndicator()
    }

    // Offset does not change layout. The button row therefore starts right under the banner, and
    // the avatar's 40dp overhang covers its left side. That is why the row below is aligned to the
    // end.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        BannerAndAvatarSection(
            bannerUrl = state.bannerUrl,
            avatarImageUrl = state.avatarImageUrl,
            canManageRegistry = state.canManageRegistry,
            onAvatarClick = { state.eventSink(Event.OpenAddPhotoOverlay) },
            onManageClick = { state.eventSink(Event.GoToDetails) },
        )

        // BottomButtonsRow extends ColumnScope, so it can only be called inside this Column, where
        // its align(End) applies.
        BottomButtonsRow(
            onPrimaryClick = { state.eventSink(Event.ShareRegistry) },
            onSecondaryClick = { state.eventSink(Event.OpenGuestView) },
        )

        PrivacySettingRow(state.isPrivate)

        TitleRow(
            title = state.title,
            onClick = { state.eventSink(Event.OpenSwitchRegistryOverlay) },
        )
    }
}

@Composable
fun BannerAndAvatarSection(
    bannerUrl: String,
    avatarImageUrl: String,
    canManageRegistry: Boolean,
    onAvatarClick: () -> Unit,
    onManageClick: () -> Unit,
) {
    // Box draws its children in order, so the avatar and the manage button paint on top of the
    // banner.
    Box {
        BannerImage(url = bannerUrl)
        // The avatar is pushed down so it hangs below the banner's bottom edge
        AvatarImage(
            modifier = Modifier.align(Alignment.BottomStart).padding(start = 16.dp).offset(x = 0.dp, y = 40.dp),
            url = avatarImageUrl,
            onClick = onAvatarClick,
        )
        // Only users who can manage the registry get this button. It is pinned to the banner's
        // top-right corner.
        if (canManageRegistry) {
            BLButton(
                text = stringResource(R.string.button_registry_manage),
                colors = BLButtonColors.Neutral.withColors(
                    containerColor = AppColors.surfaceInverse,
                    contentColor = TextColors.inverse,
                ),
                size = BLButtonSize.Small,
                onClick = onManageClick,
                modifier = Modifier.align(Alignment.TopEnd).padding(end = 8.dp),
                leadingIcon = { AppIcons.Settings(contentDescription = stringResource(R.string.button_registry_manage)) },
            )
        }
    }
}

@Composable
fun ColumnScope.BottomButtonsRow(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // align(End) pushes the share and overflow buttons to the right edge of the Column, clear of
    // the overhanging avatar.
    Row(
        modifier = Modifier.align(Alignment.End).padding(bottom = 4.dp),
    ) {
        BLButton(
            text = stringResource(R.string.button_registry_share),
            style = BLButtonStyle.Primary,
            size = BLButtonSize.Small,
            onClick = onPrimaryClick,
            modifier = Modifier.align(Alignment.CenterVertically),
        )

        // Padding comes before size, so the 8dp and 16dp gaps lie outside the 32dp circle. The
        // background is painted in CircleShape, and the clip after it keeps the button's own
        // drawing inside the circle.
        IconButton(
            onClick = onSecondaryClick,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp, end = 16.dp)
                .size(32.dp)
                .background(AppColors.surface.primary, CircleShape)
                .clip(CircleShape),
        ) { AppIcons.OverflowMoreHorizontalDots() }
    }
}

@Composable
fun PrivacySettingRow(isPrivate: Boolean) {
    Row {
        // One modifier is shared by both lock icons, so switching privacy swaps only the icon,
        // never its size or spacing.
        val iconModifier = Modifier
            .padding(start = 16.dp, end = 8.dp)
            .align(Alignment.CenterVertically)
            .size(16.dp)

        if (isPrivate) AppIcons.LockClosed(modifier = iconModifier, tint = AppColors.icon.secondary)
        else AppIcons.LockOpened(modifier = iconModifier, tint = AppColors.icon.secondary)

        // The label is chosen by the same flag as the icon, so icon and text always agree.
        val privacyTextRes = if (isPrivate) R.string.registry_privacy_private
        else R.string.registry_privacy_public

        Text(
            text = stringResource(privacyTextRes),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = TextColors.secondary,
            style = AppTypography.bodySmall,
        )
    }
}

@Composable
fun TitleRow(
    title: String,
    onClick: () -> Unit
) {
    // Padding comes before optionalClickable. The 8dp start, 2dp top and 6dp bottom gaps therefore
    // lie outside the area that modifier covers.
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 2.dp, bottom = 6.dp)
            .optionalClickable(onClickLabel = stringResource(R.string.title_click_label), onClick = onClick),
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 8.dp, vertical = 2.dp),
            color = TextColors.primary,
            style = AppTypography.title.bold(),
        )

        // The 2dp offset nudges the chevron down against the title text without changing the row's
        // measured height.
        AppIcons.ExpandOptions(
            modifier = Modifier.align(Alignment.CenterVertically).offset(y = 2.dp).padding(end = 4.dp),
            tint = AppColors.icon.primary,
        )
    }
}

@Composable
fun AvatarImage(
    modifier: Modifier,
    url: String,
    onClick: () -> Unit,
) {
    // The image and the placeholder share this chain. The caller's alignment and offset apply
    // first, then the fixed 80dp size, the accent ring, the circular clip and the click handler,
    // so both look and respond the same.
    val baseModifier = modifier
        .size(80.dp)
        .border(width = 2.dp, color = AppColors.accent.main, shape = CircleShape)
        .clip(CircleShape)
        .optionalClickable(onClickLabel = stringResource(R.string.avatar_click_label), onClick = onClick)

    // An empty or whitespace-only URL, such as " ", shows the camera placeholder instead of
    // loading an image.
    if (url.isNotBlank()) {
        // Crop fills the whole 80dp circle and trims any overflow, whatever the image's aspect
        // ratio.
        ImageCard(
            model = url,
            contentDescription = null,
            modifier = baseModifier,
            contentScale = ContentScale.Crop,
        )
    } else {
        // The background is added after the clip in the chain, so it fills only the circle.
        Box(
            modifier = baseModifier.background(color = AppColors.surface.primary),
        ) {
            AppIcons.Camera(
                modifier = Modifier.size(32.dp).align(Alignment.Center),
                tint = AppColors.icon.primary
            )
        }
    }
}

// Shows the overlays requested through the flow and reports their results back as events
@Composable
fun UiEffect(
    effectFlow: Flow<Overlay>,
    onEvent: (Event) -> Unit
) {
    val overlayHost = LocalOverlayHost.current
    // Keyed on Unit, so collection starts when UiEffect enters composition and continues across
    // recompositions with the flow first received. It is cancelled when UiEffect leaves
    // composition.
    LaunchedEffect(Unit) {
        // show suspends until the overlay returns a result. Emissions are therefore handled one at
        // a time, and a second request waits until the current overlay closes.
        effectFlow.collect { overlay ->
            when (overlay) {
                is Overlay.ShowAddPhotoOverlay -> {
                    // Whatever the add-photo overlay returns is passed on unchanged in the event.
                    val result = overlayHost.show(overlay.overlay)
                    onEvent(Event.AddPhotoResultReceived(result))
                }
                is Overlay.ShowSwitchRegistryOverlay -> {
                    // The switch-registry overlay's result is likewise passed straight into its
                    // own event.
                    val result = overlayHost.show(overlay.overlay)
                    onEvent(Event.SwitchRegistryResultReceived(result))
                }
            }
        }
    }
}
