/*
 * Builds the bottom sheet for sharing a reservation. ShareReservationContent stacks SheetHeader,
 * an optional PrivateBanner, a ShareCard, a row of ShareOptions and a Cancel button inside a
 * ModalBottomSheet. Every value shown comes from the State passed in, and every tap goes back out
 * through its callbacks, so these composables keep no state of their own. The card is drawn in two
 * pieces: CardImageSection on top and a text area below. The card's rounded corners are split
 * between the two pieces.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import unnamed.AppColors
import unnamed.AppIcons
import unnamed.AppShapes
import unnamed.AppTypography as AppTextStyles
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import unnamed.BlBanner
import unnamed.RemoteImage
import unnamed.ShareOptionButton
import unnamed.AppColors as ThemeColors
import unnamed.VerticalSpacer
import st.babyli.babylist.R

/**
 * Fixed light fill for the card's top half; unlike the other colors here it is not read from the
 * theme objects.
 */
private val cardColor = Color(0xFFFBFAF9)

/**
 * Top half of the share card, rounded only on its top corners so it meets the bottom half drawn by
 * ShareCard; imageRes is handed to RemoteImage as its model and the placeholder painter is shown
 * in its place.
 */
@Composable
internal fun CardImageSection(imageRes: String) {
    Column(
        modifier = Modifier
            .background(cardColor, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(
                model = imageRes,
                contentDescription = stringResource(R.string.share_overlay_composables_content_description),
                modifier = Modifier
                    .height(120.dp)
                    .aspectRatio(1f)
                    .border(1.dp, AppColors.border.subtle, AppShapes.card),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.create_edit_hosted_event_ui_placeholder),
            )
            Text(
                text = stringResource(R.string.share_overlay_composables_text_0911),
                color = AppColors.text.secondary,
                style = AppTextStyles.label,
            )
        }
    }
}

@Composable
internal fun PrivateBanner() {
    // Two strings are joined with a newline into one AnnotatedString, so BlBanner shows them as
    // two lines of a single message; the icon slot is given an empty lambda.
    BlBanner(
        message = AnnotatedString(stringResource(R.string.content) + "\n" + stringResource(R.string.share_overlay_composables_description)),
        icon = {},
        backgroundColor = AppColors.surface.secondary,
        borderColor = AppColors.border.primary,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
    )

    // The spacer belongs to the banner, so when the banner is skipped its 12dp gap disappears with
    // it.
    VerticalSpacer(12.dp)
}

@Composable
internal fun ShareCard(
    imageRes: String,
    title: String,
    subtitle: String,
) {
    // Padding is applied before shadow, so the shadow follows the inset card rather than the full
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .shadow(2.dp, AppShapes.card),
    ) {
        CardImageSection(imageRes = imageRes)

        // Bottom half, rounded only on its bottom corners to match CardImageSection's top ones, so
        // the two read as one card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.surface.primary, RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
                .padding(16.dp),
        ) {
            Text(
                text = title,
                style = AppTextStyles.label,
            )
            // Held to one line with an ellipsis so a long value cannot make the card taller.
            Text(
                text = subtitle,
                color = AppColors.text.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.heading,
            )
        }
    }
}

/**
 * Each button reports its option's action rather than its type, so options that look different can
 * still send the same action.
 */
@Composable
internal fun ShareOptions(
    options: List<ShareReservationOverlayScreen.ShareOption>,
    onSelect: (ShareReservationOverlayScreen.ShareAction) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(options) { option ->
            ShareOptionButton(
                type = option.type,
                onClick = { onSelect(option.action) },
            )
        }
    }
}

/**
 * The default sheet state skips the half-open step, so the sheet opens fully expanded; dismissing
 * the sheet and pressing Cancel both call onCancel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShareReservationContent(
    content: ShareReservationOverlayScreen.State,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onCancel: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = sheetState,
        containerColor = AppColors.sheetBackground,
    ) {
        SheetHeader(listName = content.ownerName)

        // Only a private registry shows the banner.
        if (content.isPrivate) {
            PrivateBanner()
        }

        ShareCard(
            imageRes = content.itemName,
            title = content.registryName,
            subtitle = content.shareUrl,
        )

        VerticalSpacer(16.dp)

        ShareOptions(
            options = content.shareOptions,
            onSelect = content.onShareOptionSelectedCallback,
        )

        TextButton(onClick = onCancel) {
            Text(text = stringResource(android.R.string.cancel))
        }
    }
}

/**
 * Emits its row, spacer and text straight into the caller's layout, so it needs to be called
 * inside a column such as the sheet's content.
 */
@Composable
internal fun SheetHeader(listName: String) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        AppIcons.FlowerCheckOutlined(tint = ThemeColors.icon.primary)

        Text(
            text = stringResource(R.string.share_overlay_composables_text),
            color = AppColors.text.secondary,
            style = AppTextStyles.heading,
        )
    }

    VerticalSpacer(12.dp)

    Text(
        text = stringResource(R.string.share_overlay_composables_text_0622, listName),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = AppColors.text.primary,
        style = AppTextStyles.body.copy(fontWeight = FontWeight.Bold),
    )
}
