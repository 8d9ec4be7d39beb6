/*
 * Draws store and brand lists in Compose. StoreOrBrandList lays each item out as a tappable
 * logo-and-name row followed by a divider, and reports rows shown through an effect.
 * StoreOrBrandListPlaceholder draws three grey rows with the same 40dp lead block and 12dp spacing
 * while the data loads.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.model.StoreOrBrand

/**
 * Stores or brands, one row each (logo and name). [onItemShown] hears of each row once it is
 * composed, [onItemClick] of a tap; both get the item and its position in [items].
 */
@Composable
fun <T : StoreOrBrand> StoreOrBrandList(
    items: List<T>,
    onItemShown: ((T, Int) -> Unit)?,
    onItemClick: (T, Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEachIndexed { position, item ->
            if (onItemShown != null) {
                // The effect is keyed on the item and its position. It fires when the row first
                // composes, and again only if either key changes, such as an item moving from
                // position 2 to 1. Plain recomposition does not report the row a second time.
                LaunchedEffect(item, position) { onItemShown(item, position) }
            }
            // clickable comes before padding, so the 12dp of vertical padding is part of the tap
            // area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item, position) }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no content description, screen readers announce only the name text beside
                // the logo.
                RemoteImage(model = item.logoUrl, contentDescription = null, modifier = Modifier.size(40.dp))
                Text(text = item.name, style = AppTypography.bodyBold, modifier = Modifier.padding(start = 16.dp))
            }
            HorizontalDivider(color = AppColors.border.subtle)
        }
    }
}

/** Grey rows standing in for a store or brand list while it loads. */
@Composable
fun StoreOrBrandListPlaceholder() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The placeholder always shows three rows, however many items later arrive.
        repeat(3) {
            Row(modifier = Modifier.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.size(40.dp).background(AppColors.shimmer, RoundedCornerShape(4.dp))) {}
                // A 16dp-tall bar, 60% of the width left after the block, stands in for the name.
                Column(
                    modifier = Modifier.padding(start = 16.dp).fillMaxWidth(0.6f).height(16.dp)
                        .background(AppColors.shimmer, RoundedCornerShape(4.dp)),
                ) {}
            }
        }
    }
}
