/*
 * Draws the registry details header from a single screen State: a banner with an overlapping
 * avatar, a title row and a privacy row. Each tap is turned into a
 * RegistryDetailsHeaderScreen.Event and sent through state.eventSink, so these functions hold no
 * state of their own. UIEffect runs alongside the layout, collecting state.effectFlow and handing
 * each effect to UiEffectEmitter, which sends results back through the same eventSink.
 */
package st.babyli.babylist.feature.registry.details.header

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material3.Icon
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
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.main.header.BannerImage as RegistryBanner
import unnamed.settingsBody
import unnamed.AppColors as Palette
import unnamed.BLIcons as PhotoBadgeIcon
import unnamed.RemoteImage
import unnamed.TextColors as TextPalette
import unnamed.AppTypography as TypeTokens
import unnamed.VerticalSpacer as VerticalSpace
import unnamed.rippleClickable

@Composable
internal fun TitleRow(
    text: String,
    onEditClick: () -> Unit,
) {
    Row {
        // weight(1f) gives the title all the width the button leaves, so a long title wraps
        // instead of pushing the edit button off the row.
        Text(
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp)
                    .weight(1f),
            text = text,
            color = TextPalette.primary,
            style = TypeTokens.heading,
        )

        EditButton(
            modifier =
                Modifier
                    .align(Alignment.CenterVertically),
            text = stringResource(R.string.modal_edit_title_title),
            onClick = onEditClick,
        )
    }
}

@Composable
internal fun PrivacyRow(
    isPublic: Boolean,
    isWishlist: Boolean,
    text: String,
    onEditClick: () -> Unit,
) {
    // accountType is inserted into the privacy description string, so a private wishlist gets the
    // private description filled with the wishlist text.
    val accountType = if (isWishlist) {
        stringResource(R.string.privacy_settings_wishlist_text)
    } else {
        stringResource(R.string.privacy_settings_registry_text)
    }
    val privacyType = if (isPublic) {
        stringResource(R.string.account_page_public_account_status_description, accountType)
    } else {
        stringResource(R.string.account_page_private_account_status_description, accountType)
    }
    settingsBody(
        title = { Row {
            // No content description, because the Text beside the icon already states the same
            // public or private status.
            Icon(
                imageVector = if (isPublic) Icons.Outlined.Public else Icons.Outlined.Lock,
                contentDescription = null,
            )
            Text(privacyType) } },
        content = { Text(text) },
        onClick = { onEditClick() },
        action = { Text(stringResource(R.string.registry_edit_privacy_button_text)) },
    )
}

@Composable
internal fun DefaultAvatarCircle(text: String, useGiftIcon: Boolean) {
    Box(
        Modifier.size(80.dp).clip(CircleShape).background(Palette.surface.secondary), contentAlignment = Alignment.Center,
    ) {
        // With a name "ann lee" and no gift icon this shows "ANN"; an empty name leaves the circle
        // blank, since take(3) returns an empty string.
        val imageText = if (useGiftIcon) {
            "\uD83C\uDF81".repeat(3)
        } else {
            text.uppercase().take(3)
        }
        Text(text = imageText)
    }
}


@Composable
internal fun AvatarImage(
    modifier: Modifier,
    text: String,
    value: String,
    isWishlist: Boolean,
    onClick: () -> Unit,
) {

    Box(
        modifier = modifier.then(
            Modifier.rippleClickable(
                onClickLabel = stringResource(R.string.registry_change_profile_photo_tap_to_change_photo),
                onClick = onClick,
            ),
        ),
    ) {
        // isBlank treats both an empty URL and one made only of spaces as no photo, falling back
        // to the placeholder circle.
        if (!value.isBlank()) {
            RemoteImage(
                model = value,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .border(
                        width = 2.dp,
                        color = Palette.accent.main,
                        shape = CircleShape,
                    )
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        } else {
            DefaultAvatarCircle(
                text = text,
                useGiftIcon = isWishlist
            )
        }

        // Declared after the image so the Box stacks this camera badge on top of it, pinned to the
        // avatar's bottom-end corner.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .background(
                    color = Palette.accent.main,
                    shape = CircleShape,
                )
                .size(24.dp)
                .clip(CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            PhotoBadgeIcon.Camera(
                modifier = Modifier.size(16.dp),
                tint = Palette.text.inverse
            )
        }
    }
}

@Composable
internal fun BannerAndAvatarSection(
    value: RegistryDetailsHeaderScreen.State
) {
    // The banner is drawn first, so the avatar and edit button declared after it are stacked over
    // it; with an 80dp avatar and a 40dp offset, half the avatar sits below the banner.
    Box {
        RegistryBanner(value.bannerImageUrl)

        AvatarImage(
            // Shifted down so the avatar overlaps the lower edge of the banner.
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp)
                    .offset(x = 0.dp, y = 40.dp),
            text = value.avatarEmptyStateText,
            value = value.avatarImageUrl,
            isWishlist = value.isWishlist,
            onClick = { value.eventSink(RegistryDetailsHeaderScreen.Event.OpenAddPhotoOverlay) }
        )

        EditButton(
            modifier = Modifier.align(Alignment.BottomEnd),
            text = stringResource(R.string.registry_change_profile_photo_button_text),
            onClick = { value.eventSink(RegistryDetailsHeaderScreen.Event.EditCoverImage) }
        )
    }

    // Leaves room for the part of the avatar that hangs below the banner.
    VerticalSpace(40.dp)
}

@Composable
internal fun RegistryDetailsHeaderUi(
    state: RegistryDetailsHeaderScreen.State,
) {
    // Started before the layout, so overlays requested by effects can be shown while the header is
    // on screen.
    UIEffect(state.effectFlow, state.eventSink)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BannerAndAvatarSection(state)

        VerticalSpace(12.dp)

        TitleRow(
            text = state.title,
            onEditClick = { state.eventSink(RegistryDetailsHeaderScreen.Event.EditTitle) }
        )

        PrivacyRow(
            isPublic = !state.isPrivate,
            isWishlist = state.isWishlist,
            text = state.privacySettingsDescription,
            onEditClick = { state.eventSink(RegistryDetailsHeaderScreen.Event.EditPrivacyClicked) },
        )
    }
}

@Composable
internal fun EditButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The size is fixed at 40dp before the 10dp end padding, so the padding shrinks the icon's
    // area inside that 40dp rather than widening the button.
    IconButton(
        onClick = onClick,
        modifier = modifier.then(
            Modifier
                .size(40.dp)
                .padding(end = 10.dp),
        ),
    ) {
        // text is used only as the content description, giving the icon-only button its
        // accessibility label.
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = text,
        )
    }
}

@Composable
internal fun UIEffect(
    effects: Flow<RegistryDetailsHeaderScreen.Effect>,
    eventSink: (RegistryDetailsHeaderScreen.Event) -> Unit,
) {
    val overlayHost = LocalOverlayHost.current
    // Keyed on Unit, so collection starts once when the header enters composition and stops when
    // it leaves. Later changes to effects or eventSink do not restart it; the collector keeps the
    // overlayHost and eventSink captured at that first run.
    LaunchedEffect(Unit) {
        // show suspends inside emit, so effects are handled one at a time and the next waits until
        // the current overlay returns.
        effects.collect(UiEffectEmitter(overlayHost, eventSink))
    }
}
