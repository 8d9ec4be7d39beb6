/*
 * Builds a static placeholder for the cart: a background-filled, padded column with one row of
 * three shimmer chips, four shimmer line items and a shimmer footer at the bottom.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shimmering loading placeholder for the cart.
 */
@Composable
fun CartLoadingUi(modifier: Modifier) {
    // The caller's modifier comes first in the chain, and padding comes after background, so the
    // background also fills the 16dp and 24dp padded margins.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.surface.secondary, LoadingBackgroundShape)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Row of three shimmer chips
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // The three chips sit 8dp apart, packed toward the start of the row.
            repeat(3) { ShimmerChip() }
        }
        // Leaves a 20dp gap between the chip row and the first line item.
        VerticalSpacer(20.dp)

        // Shimmer line items
        repeat(4) {
            ShimmerLineItem()
            // A spacer follows every item, including the fourth, so the footer sits 8dp below the
            // last item.
            VerticalSpacer(8.dp)
        }

        ShimmerFooter()
    }
}

@Composable
fun ShimmerLineItem() {
    // SpaceBetween puts the thumbnail at the start edge and the text column at the end edge, with
    // any leftover width between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        ShimmerThumbnail()
        ShimmerTextColumn()
    }
}
