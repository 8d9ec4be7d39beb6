package st.babyli.babylist.design.util

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * The part of the grid's first item still on screen, from 1 (whole) to 0 (scrolled away, or any
 * later item first).
 */
@Composable
fun LazyGridState.firstItemPercentageVisibleAsState(): State<Float> = remember(this) {
    derivedStateOf {
        val first = layoutInfo.visibleItemsInfo.firstOrNull()
        if (first == null || first.index != 0 || first.size.height <= 0) {
            if (firstVisibleItemIndex == 0 && first == null) 1f else 0f
        } else {
            ((first.size.height - firstVisibleItemScrollOffset).toFloat() / first.size.height).coerceIn(0f, 1f)
        }
    }
}
