/*
 * Draws the pull-to-refresh indicator content. While a refresh is running it shows a 16 dp
 * indeterminate circular indicator; otherwise it shows the pull indicator wired to the overscroll
 * state's refresh function. Both use the color given at construction.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

internal class PullToRefreshIndicatorContent(
    private val indicatorColor: Color,
    private val indicatorState: OverscrollEffectState
) {

    @Composable
    operator fun invoke(isRefreshing: Boolean) {
        if (isRefreshing) {
            circularIndeterminateIndicator(
                size = Modifier.size(16.dp),
                color = indicatorColor,
                strokeWidth = 2.5f
            )
        } else {
            PullToRefreshIndicators.indicator(
                refresh = indicatorState::refresh,
                color = indicatorColor
            )
        }
    }
}
