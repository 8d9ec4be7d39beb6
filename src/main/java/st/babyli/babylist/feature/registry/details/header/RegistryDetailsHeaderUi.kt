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
import unnamed.ActionRow
import unnamed.CircleContainer
import unnamed.AppColors as Palette
import unnamed.PhotoBadgeIcon
import unnamed.RegistryBanner
import unnamed.RemoteImage
import unnamed.TextPalette
import unnamed.TypeTokens
import unnamed.VerticalSpace
import unnamed.rippleClickable
import unnamed.textStyle

@Composable
internal fun TitleRow(
    text: String,
    onEditClick: () -> Unit,
) {
    Row {
        Text(
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp)
                    .weight(1f),
            text = text,
            color = TextPalette.Primary.color,
            style = textStyle(TypeTokens.Heading),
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
    val accountType = if (isWishlist) {
        stringResource(R.string.privacy_settings_wishlist_text)
    } else {
        stringResource(R.string.privacy_settings_registry_text)
    }
    val privacyType = if (isPublic) {
        // The account type is passed into the status text, so wishlists and registries get
        // different wording.
        stringResource(R.string.account_page_public_account_status_description, accountType)
    } else {
        stringResource(R.string.account_page_private_account_status_description, accountType)
    }
    ActionRow(
        text = privacyType,
        trailingText = text,
        onClick = { onEditClick() },
        buttonText = stringResource(R.string.registry_edit_privacy_button_text),
        icon = {
            Icon(
                imageVector = if (isPublic) Icons.Outlined.Public else Icons.Outlined.Lock,
                contentDescription = null,
            )
        },
    )
}

@Composable
internal fun DefaultAvatarCircle(text: String, useGiftIcon: Boolean) {
    CircleContainer(
        size = 80.dp,
    ) {
        val imageText = if (useGiftIcon) {
            "\uD83C\uDF81".repeat(3)
        } else {
            // Upper-casing comes before take, so at most three characters are shown even if
            // upper-casing lengthens the text. For example, "anna" gives "ANN". Empty text leaves
            // the circle empty.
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
                radius = 40.dp,
                onClickLabel = stringResource(R.string.registry_change_profile_photo_tap_to_change_photo),
                onClick = onClick,
            ),
        ),
    ) {
        // An empty or whitespace-only URL falls back to the default circle.
        if (!value.isBlank()) {
            RemoteImage(
                model = value,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .border(
                        width = 2.dp,
                        color = Palette.Surface.border,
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

        // Drawn after the image, so the badge sits on top at the bottom-right.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .background(
                    color = Palette.Accent.background,
                    shape = CircleShape,
                )
                .size(24.dp)
                .clip(CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            PhotoBadgeIcon.Content(
                modifier = Modifier.size(16.dp),
                tint = Palette.OnAccent.content
            )
        }
    }
}

@Composable
internal fun BannerAndAvatarSection(
    value: RegistryDetailsHeaderScreen.State
) {
    Box {
        // The banner sets the box size, and the avatar and edit button are aligned to its bottom
        // edge.
        RegistryBanner(value.banner)

        AvatarImage(
            // Shifted down so the avatar overlaps the lower edge of the banner.
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp)
                    .offset(x = 0.dp, y = 40.dp),
            text = value.displayName,
            value = value.photoUrl,
            isWishlist = value.isWishlist,
            onClick = { value.eventSink(RegistryDetailsHeaderScreen.Event.AvatarClicked) }
        )

        EditButton(
            modifier = Modifier.align(Alignment.BottomEnd),
            text = stringResource(R.string.registry_change_profile_photo_button_text),
            onClick = { value.eventSink(RegistryDetailsHeaderScreen.Event.EditBannerClicked) }
        )
    }

    // Leaves room for the part of the avatar that hangs below the banner.
    VerticalSpace(40.dp)
}

@Composable
internal fun RegistryDetailsHeaderUi(
    state: RegistryDetailsHeaderScreen.State,
) {
    // Starts effect collection alongside the header content.
    UIEffect(state.uiEffects, state.eventSink)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BannerAndAvatarSection(state)

        VerticalSpace(12.dp)

        TitleRow(
            text = state.title,
            onEditClick = { state.eventSink(RegistryDetailsHeaderScreen.Event.EditTitleClicked) }
        )

        PrivacyRow(
            isPublic = state.isPublic,
            isWishlist = state.isWishlist,
            text = state.privacyDescription,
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
    IconButton(
        onClick = onClick,
        modifier = modifier.then(
            Modifier
                .size(40.dp)
                .padding(end = 10.dp),
        ),
    ) {
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = text,
        )
    }
}

@Composable
internal fun UIEffect(
    effects: Flow<RegistryDetailsHeaderScreen.UiEffect>,
    eventSink: (RegistryDetailsHeaderScreen.Event) -> Unit,
) {
    val overlayHost = LocalOverlayHost.current
    // Keyed on Unit, so collection starts once when this enters composition and keeps the first
    // flow, overlay host and event sink until it leaves.
    LaunchedEffect(Unit) {
        // Each emit suspends until its overlay returns a result, so effects are handled one at a
        // time in order.
        effects.collect(UiEffectEmitter(overlayHost, eventSink))
    }
}
