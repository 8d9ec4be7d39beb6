package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Takes the row's free width, pushing the items after it to the end. */
@Composable
fun RowScope.FlexibleSpacer() {
    Spacer(Modifier.weight(1f))
}
