/*
 * Draws the image banner ad as a bordered callout card from ImageBannerAdState, with a cropped
 * thumbnail as content, one CTA button, and optional tooltip and dismiss controls. Each user
 * interaction becomes an ImageBannerAdEvent sent through state.eventSink, and the only values kept
 * here are remembered click lambdas.
 */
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
import androidx.compose.foundation.layout.RowScope as AppBarScope
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.CalloutAction
import unnamed.RemoteImage as ImageCard
import unnamed.ImageSource.ImageResourceId
import unnamed.BLIcons
import unnamed.TooltipInfo
import unnamed.bold
import unnamed.renderCallout

/**
 * Lays out the banner thumbnail inside a row, centred vertically: a 76 dp square cropped to
 * AppShapes.small with the baby drawable as placeholder, followed by a 12 dp gap.
 */
@Composable
fun AppBarScope.Image(state: ImageBannerAdScreen.ImageBannerAdState) {
    Column(
        modifier = Modifier.align(Alignment.CenterVertically),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ImageCard(
            url = state.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(76.dp).clip(AppShapes.small),
            contentScale = ContentScale.Crop,
            placeholder = ImageResourceId(R.drawable.baby),
        )
        // Supplies the gap below the image, because the callout's content padding sets its bottom
        // inset to 0 dp.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun ImageBannerAdUi(
    modifier: Modifier,
    state: ImageBannerAdScreen.ImageBannerAdState,
) {
    // Nothing is drawn while no banner is loaded.
    if (!state.bannerVisible) return
    // Null is passed instead of a handler when the banner is not dismissable; the lambda is
    // remembered per state, so it is only rebuilt when the state changes.
    val onDismiss = if (state.dismissable) remember(state) { { state.eventSink(ImageBannerAdScreen.ImageBannerAdEvent.ImageBannerDismiss) } } else null
    val shape = AppShapes.card
    // Border and clip use the same card shape so the outline follows the clipped corners, and the
    // tooltip callback is only supplied when the banner has a disclaimer.
    renderCallout(
        modifier = modifier.border(1.dp, AppColors.border.primary, shape).clip(shape),
        title = state.title,
        titleStyle = AppTypography.title.bold().copy(color = AppColors.text.primary),
        content = { Image(state) },
        contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 0.dp),
        containerColor = AppColors.surface.primary,
        actions = getBannerActions(state),
        tooltipData = if (state.showTooltip) TooltipInfo { state.eventSink(ImageBannerAdScreen.ImageBannerAdEvent.ImageBannerTooltipClicked) } else null,
        onDismiss = onDismiss,
    )
}

// The single call-to-action button shown under the banner.
@Composable
private fun getBannerActions(state: ImageBannerAdScreen.ImageBannerAdState): List<CalloutAction> = listOf(
    CalloutAction.Button(
        text = state.ctaText,
        onClick = remember(state) { { state.eventSink(ImageBannerAdScreen.ImageBannerAdEvent.ImageBannerCtaClicked(state.ctaUrl.orEmpty())) } },
        icon = { if (state.showLinkOutIcon) BLIcons.LinkOut() },
        textStyle = AppTypography.title,
    ),
)
