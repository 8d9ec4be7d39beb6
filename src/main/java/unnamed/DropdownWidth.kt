package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The width a dropdown needs to show its widest option label, plus room for its arrow. */
@Composable
fun <T> rememberDropdownWidth(options: List<T>, label: (T) -> String): Dp {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    return remember(options, density) {
        val widest = options.maxOfOrNull { measurer.measure(label(it), AppTypography.body).size.width } ?: 0
        with(density) { widest.toDp() } + 48.dp
    }
}
