package st.babyli.babylist.feature.placements

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppBarScope
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTextColors
import unnamed.AppTypography
import unnamed.CalloutAction
import unnamed.CtaClickAction
import unnamed.DismissAction
import unnamed.RemoteImage as ImageCard
import unnamed.ImageResourceId
import unnamed.LinkOutIcon
import unnamed.ScreenCallbackAction2
import unnamed.TooltipInfo
import unnamed.bold
import unnamed.renderCallout

/**
 * Thumbnail column: a 76dp cropped image, with a bundled drawable as the placeholder.
 */
@Composable
fun AppBarScope.Image(state: ImageBannerAdScreen.State) {
    Column(
        modifier = Modifier.align(Alignment.CenterVertically),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ImageCard(
            data = state.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(76.dp).clip(AppShapes.Thumbnail),
            contentScale = ContentScale.Crop,
            placeholder = ImageResourceId(R.drawable.baby),
        )
        // The callout's content padding has a 0dp bottom, so this spacer provides the gap under
        // the image.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun ImageBannerAdUi(
    modifier: Modifier,
    state: ImageBannerAdScreen.State,
) {
    // Nothing is drawn until the presenter has a banner.
    if (!state.bannerVisible) return
    // A null handler stands for a banner that cannot be dismissed. The handler is remembered per
    // state so recomposition reuses it.
    val onDismiss = if (state.dismissable) remember(state) { DismissAction(state) } else null
    val shape = AppShapes.Card
    // Border and clip use the same shape so the border follows the card's corners.
    renderCallout(
        modifier = modifier.border(1.dp, AppColors.Neutral.Border, shape).clip(shape),
        title = state.title,
        titleStyle = AppTypography.Subtitle.bold().copy(color = AppTextColors.Primary),
        content = { Image(state) },
        contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 0.dp),
        containerColor = AppColors.Surface,
        actions = getBannerActions(state),
        tooltipData = if (state.showTooltip) TooltipInfo(ScreenCallbackAction2(state)) else null,
        onDismiss = onDismiss,
    )
}

// The single call-to-action button shown under the banner.
@Composable
private fun getBannerActions(state: ImageBannerAdScreen.State): List<CalloutAction> = listOf(
    CalloutAction.Button(
        text = state.ctaText,
        onClick = remember(state) { CtaClickAction(state) },
        icon = { if (state.showLinkOutIcon) LinkOutIcon() },
        textStyle = AppTypography.Subtitle,
    ),
)
