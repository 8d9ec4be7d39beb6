/*
 * ImpressionEffect runs block as the init of rememberRetained keyed on keys, while
 * LaunchedImpressionEffect keeps a retained flag so its suspend block runs only on the first
 * launch for those keys.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf

@Composable
fun ImpressionEffect(vararg keys: Any?, block: () -> Unit) {
  rememberRetained(*keys, init = block)
}

@Composable
fun LaunchedImpressionEffect(
  vararg keys: Any?,
  block: suspend () -> Unit,
) {
  val hasBeenSet = rememberRetained(*keys) {
    mutableStateOf<Boolean>(false)
  }

  LaunchedEffect(*keys) {
    val wasSet = hasBeenSet.value
    hasBeenSet.value = true
    if (wasSet) return@LaunchedEffect
    block()
  }
}
