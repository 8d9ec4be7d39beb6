package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The rounded card the cart's loading placeholder is drawn on. */
val LoadingBackgroundShape = RoundedCornerShape(16.dp)

/** A shimmering pill where one of the cart's filter chips will load. */
@Composable
fun ShimmerChip() {
    Box(
        Modifier
            .size(width = 72.dp, height = 32.dp)
            .background(brush = ShimmerBrushes.shimmerBrush(), shape = AppShapes.pill),
    )
}

/** A shimmering square where a cart item's picture will load. */
@Composable
fun ShimmerThumbnail() {
    Box(
        Modifier
            .size(72.dp)
            .background(brush = ShimmerBrushes.shimmerBrush(), shape = AppShapes.small),
    )
}

/** Shimmering lines where a cart item's name, options and price will load. */
@Composable
fun ShimmerTextColumn() {
    Column(
        modifier = Modifier.width(200.dp).padding(start = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ShimmerTitleLine()
        ShimmerTextLine()
        ShimmerTextLine(Modifier.width(80.dp))
    }
}

/** Shimmering lines where the cart's totals will load. */
@Composable
fun ShimmerFooter() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ShimmerTextLine()
        Box(
            Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(brush = ShimmerBrushes.shimmerBrush(), shape = AppShapes.pill),
        )
    }
}

/** A shimmering line where the cart bar's total label will load. */
@Composable
fun ShimmerLabel() {
    ShimmerTextLine(Modifier.width(120.dp))
}

/** A shimmering line where the cart bar's total amount will load. */
@Composable
fun ShimmerValue() {
    ShimmerTextLine(Modifier.width(64.dp))
}

/** A shimmering pill where the checkout button will load. */
@Composable
fun ShimmerButton() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(brush = ShimmerBrushes.shimmerBrush(), shape = AppShapes.pill),
    )
}
