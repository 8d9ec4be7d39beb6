package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of [ProgressIndicator]: the load-more and the full loading indicators' 32 and 48 dp. */
enum class ProgressIndicatorSize(val size: Dp) {
    Medium(32.dp),
    Large(48.dp),
}

/** A spinning indicator in the middle of the space it is given. */
@Composable
fun ProgressIndicator(size: ProgressIndicatorSize = ProgressIndicatorSize.Medium, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(size.size), color = AppColors.accent.main)
    }
}
