package st.babyli.babylist.feature.feed.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.StoreOrBrand
import androidx.compose.ui.res.stringResource
import unnamed.AppTypography
import unnamed.BLTextButton
import unnamed.ButtonStyle
import unnamed.StoreOrBrandList
import unnamed.TextColors
import unnamed.withColor

/**
 * The feed's brands tile: its title, its teaser when there is one, the brands (a tap calls
 * onBrandClick with the brand and its position, a brand shown calls onBrandSelected when given) and
 * a see-all button calling onSeeAll. Nothing is drawn for the brands while isLoading.
 */
@Composable
fun FeedStoresOrBrandsSection(
    modifier: Modifier,
    brands: List<StoreOrBrand.Brand>,
    title: String,
    teaser: String?,
    isLoading: Boolean,
    onBrandSelected: ((StoreOrBrand.Brand, Int) -> Unit)?,
    onSeeAll: () -> Unit,
    onBrandClick: (StoreOrBrand.Brand, Int) -> Unit,
) {
    Column(modifier = modifier) {
        Text(title, style = AppTypography.title)
        teaser?.let { Text(it, style = AppTypography.bodyMedium.withColor(TextColors.secondary)) }
        Spacer(modifier = Modifier.height(12.dp))
        if (!isLoading) {
            StoreOrBrandList(items = brands, onItemShown = onBrandSelected, onItemClick = onBrandClick)
        }
        Spacer(modifier = Modifier.height(12.dp))
        BLTextButton(text = stringResource(R.string.feed_see_all), onClick = onSeeAll, style = ButtonStyle.Secondary)
    }
}
