package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Takes [weight] of the column's height left after its unweighted children. */
@Composable
fun ColumnScope.WeightSpacer(weight: Float) {
    Spacer(Modifier.weight(weight))
}
