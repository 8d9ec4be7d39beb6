/*
 * Draws the text banner from a BannerScreen.State. When bannerVisible is false, nothing is
 * composed. Otherwise a full-width row with a rectangular secondary background, 16dp horizontal
 * and 12dp vertical padding, and vertically centred children wraps BannerContent.
 */
package st.babyli.babylist.feature.placements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BannerContent
import unnamed.emphasized
import unnamed.withColor

/**
 * Caption style in the primary text color, emphasized, built once at top level.
 */
val bannerStyle = AppTypography.caption.withColor(AppColors.text.primary).emphasized()

@Composable
fun renderBanner(state: BannerScreen.State) {
    // A hidden state emits no layout, so the banner takes no space.
    if (state.bannerVisible) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(AppColors.background.secondary, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BannerContent(state)
        }
    }
}
