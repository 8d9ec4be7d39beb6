/*
 * Provides the composables for home screen rows: a clickable guide row with image, title and
 * chevron, a section heading with an optional text button, and a prompt tile wrapped in a card.
 * Clicks leave only through callbacks; guideRow turns its click into a GuideClicked event carrying
 * the guide's URL and title, while the others hand plain lambdas back to the caller.
 */
package st.babyli.babylist.feature.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.Guide
import unnamed.AppShapes
import unnamed.CardComposable.BLCard
import unnamed.BLIcons
import unnamed.BLTextButton as Button2
import androidx.compose.foundation.layout.RowScope as ButtonScope
import unnamed.AppColors as ColorTokens2
import unnamed.AppTypography as FontSpecs
import unnamed.RemoteImage as ImageCard
import unnamed.OnBoardingTile
import unnamed.OnboardingPayload
import unnamed.AppColors as Palette
import unnamed.HorizontalSpacer as Spacer2
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import unnamed.TextColors
import unnamed.rippleClickable as clickableWithFeedback

@Composable
fun guideRow(
    guide: Guide,
    onEvent: (HomeScreen.HomeScreenEvent) -> Unit,
) {
    // Modifier order matters: the first background fills the whole row, the bottom padding then
    // leaves a 16 dp strip of that color below, and only the inner area gets the rounded surface,
    // border and click ripple, so the gap between stacked rows does not react to clicks.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(color = ColorTokens2.background.primary, shape = RectangleShape)
            .padding(bottom = 16.dp)
            .background(color = Palette.surface.primary, shape = AppShapes.medium)
            .border(width = 1.dp, color = ColorTokens2.border.subtle, shape = AppShapes.medium)
            .clickableWithFeedback(onClick = { onEvent(HomeScreen.HomeScreenEvent.GuideClicked(guide.postUrl, guide.title)) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Height is capped at 98 dp within the row's intrinsic height, only the left corners are
        // rounded by 8 dp, and Crop fills the fixed 118 dp width.
        val imageModifier = Modifier
            .heightIn(max = 98.dp)
            .width(118.dp)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 8.dp))
        ImageCard(
            guide.imageUrl,
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.create_edit_hosted_event_ui_placeholder),
        )
        Spacer2(16.dp)
        Text(
            (guide.title ?: ""),
            modifier = Modifier.padding(vertical = 10.dp).weight(1f),
            color = TextColors.primary,
            style = FontSpecs.body,
        )
        Spacer2(16.dp)
        BLIcons.Next(tint = ColorTokens2.icon.secondary)
        Spacer2(8.dp)
    }
}

@Composable
fun homeItemHeading(
    title: Int,
    action: Int?,
    actionContent: @Composable ButtonScope.() -> Unit = {},
    onActionClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = if (action != null) 0.dp else 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(title),
            style = FontSpecs.heading.copy(color = TextColors.heading),
        )
        if (action != null) {
            Button2(
                text = stringResource(action),
                onClick = onActionClicked,
                modifier = Modifier.offset(x = 12.dp),
                trailingIcon = actionContent,
            )
        }
    }
}

@Composable
fun homePromptTile(
    modifier: Modifier,
    header: String,
    button: String,
    onPrimaryClick: () -> Unit,
) {
    // The card and the tile inside it both get onPrimaryClick, so the same callback serves either
    // click path.
    BLCard(
        modifier = modifier,
        onClick = onPrimaryClick,
    ) {
        OnBoardingTile(
            payload = OnboardingPayload(
                title = header,
                subtitle = button,
                showIndicator = false,
                imageSource = R.drawable.nux_transfer_registry,
            ),
            onPrimaryClick = onPrimaryClick,
        )
    }
}

@Composable
fun transferRegistryDayZeroTile(
    onSecondaryClick: () -> Unit,
) {
    // The caller's onSecondaryClick becomes the tile's primary click.
    homePromptTile(
        modifier = Modifier.padding(vertical = 12.dp),
        header = stringResource(R.string.registry_tile_header),
        button = stringResource(R.string.registry_clone),
        onPrimaryClick = onSecondaryClick,
    )
}
