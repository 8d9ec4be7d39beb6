/*
 * Composable that draws a row of slightly overlapping round store icons, one for each entry in
 * list. Each icon is an 18 dp image on a ring-colored circle with 1 dp padding, clipped to a
 * circle. When otherCount is positive it appends an 18 dp tall pill holding a label followed by
 * the count, drawn as two separate texts.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun showStoreIcons(list: List<String>, otherCount: Int) {
    // Icons overlap slightly through the negative spacing.
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy((-4).dp, Alignment.Start)) {
        for (item in list) {
            // Each string is mapped to a drawable id by RetailerLookup. The image gets no content
            // description.
            val painter = painterResource(RetailerLookup.getIconResId(item))
            Image(painter, null, Modifier.size(18.dp).background(AppColors.ring.value, CircleShape).padding(1.dp).clip(CircleShape))
        }
        // Zero or negative counts show no pill. With three items and otherCount 2, the row shows
        // three icons and then a pill ending in "2".
        if (otherCount > 0) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.clip(CircleShape).height(18.dp).background(AppColors.ring.value, CircleShape).padding(1.dp).background(AppColors.badge.value, CircleShape),
                horizontalArrangement = Arrangement.Center,
            ) {
                // text is reused for the count below, after the label has been emitted.
                var text = stringResource(R.string.stores_other)
                val mD3Typography = ColorSchemes.applyTo(ColorTokens2.labelStyle)
                val surfaceOnTertiary = TextColors.palette.surfaceOnTertiary
                // Small negative offsets nudge the label up and left; the count below uses a
                // half-step smaller vertical shift.
                Text(text, Modifier.padding(start = 4.dp).offset(x = (-0.5).dp, y = (-1.0).dp), surfaceOnTertiary, textAlign = TextAlign.Center, style = mD3Typography)
                text = otherCount.toString()
                // The style is computed again in the same way as the label's, so both texts match.
                Text(text, Modifier.padding(end = 4.dp).offset(x = (-0.5).dp, y = (-0.5).dp), surfaceOnTertiary, textAlign = TextAlign.Center, style = ColorSchemes.applyTo(ColorTokens2.labelStyle))
            }
        }
    }
}
