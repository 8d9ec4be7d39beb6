package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

/** Headers that view-based screens put in a ComposeView at their top. */
object HeaderComposables {
    /** The page's title in the heading style, across the page. */
    @Composable
    fun PageHeaderComposable(title: PageHeaderOptions) {
        Text(
            text = stringResource(title.title),
            style = AppTypography.heading,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}
