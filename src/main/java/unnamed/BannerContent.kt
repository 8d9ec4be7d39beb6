package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.placements.BannerScreen
import st.babyli.babylist.feature.placements.bannerStyle

/**
 * A banner's title, taking the row's free width, then its call to action; a tap on the call to
 * action is sent to the banner's presenter. A missing title or call to action is left out.
 */
@Composable
fun RowScope.BannerContent(state: BannerScreen.State) {
    Text(
        text = state.title.orEmpty(),
        style = bannerStyle,
        modifier = Modifier.weight(1f),
    )
    state.ctaText?.let { cta ->
        Text(
            text = cta,
            style = AppTypography.caption.withColor(AppColors.text.link).emphasized(),
            modifier = Modifier
                .padding(start = 8.dp)
                .rippleClickable(onClickLabel = cta) { state.eventSink(BannerScreen.Event.Dismiss) },
        )
    }
}
