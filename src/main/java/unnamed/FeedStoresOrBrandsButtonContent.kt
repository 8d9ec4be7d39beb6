package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R

/**
 * The stores or brands section's button content (compiled in ComposeLambda33's first case): a 20dp
 * Plus icon, then the add-items text in the primary text colour.
 */
object FeedStoresOrBrandsButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        BLIcons.Plus(Modifier.align(Alignment.CenterVertically).size(20.dp))
        HorizontalSpacer(8.dp)
        Text(stringResource(R.string.compose_lambda), Modifier.align(Alignment.CenterVertically), color = AppColors.text.primary)
    }
}
