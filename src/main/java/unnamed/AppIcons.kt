package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

typealias AppIcons = BLIcons

/** The close icon a scaffold shows as its navigation icon on screens that are dismissed, not popped. */
@Composable
fun CloseNavigationIcon(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    BLIcons.Close(modifier, tint)
