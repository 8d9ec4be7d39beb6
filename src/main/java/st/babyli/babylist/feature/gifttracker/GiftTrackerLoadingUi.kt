/*
 * Draws the gift tracker's loading screen as a fixed list of shimmering placeholder cards. The
 * Loading state is the receiver, but no data is read from it. Each card copies the rough outline
 * of a gift entry: two heading bars, then a square image block beside two text lines.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.VerticalSpacer
import unnamed.ShimmerBrushes.shimmerBrush

@Composable
internal fun GiftTrackerScreen.State.Loading.GiftTrackerLoadingUi() {
    // Cards are spaced 8dp apart on the primary surface, so the secondary-coloured cards stand out
    // as separate blocks.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppColors.surface.primary),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Always shows exactly three placeholders, whatever number of gifts later loads.
        items(3) { ShimmerItem() }
    }
}

// Placeholder card shown while the gifts are loading.
@Composable
private fun ShimmerItem() {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface.secondary)
                .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // Fractional widths are measured against the card's inner width after padding. On a
        // 360dp-wide screen that is 360 − 32 = 328dp, so this bar is about 0.27 × 328 ≈ 89dp.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(0.27f)
                    .height(16.dp)
                    .background(shimmerBrush(), AppShapes.small),
        )
        VerticalSpacer(4.dp)
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(0.45f)
                    .height(20.dp)
                    .background(shimmerBrush(), AppShapes.small),
        )
        VerticalSpacer(16.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed 88dp square standing in for the item image.
            Box(
                modifier =
                    Modifier
                        .size(88.dp)
                        .background(shimmerBrush(), AppShapes.small),
            )
            // The Row measures this Column with only the width left after the square and the gap.
            // In the example above that is 328 − 88 − 16 = 224dp, so the 0.85 bar is about 190dp
            // and the 0.5 bar 112dp.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth(0.85f)
                            .height(20.dp)
                            .background(shimmerBrush(), AppShapes.small),
                )
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth(0.5f)
                            .height(20.dp)
                            .background(shimmerBrush(), AppShapes.small),
                )
            }
        }
    }
}
