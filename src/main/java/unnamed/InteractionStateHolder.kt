/*
 * Holds one observable Compose flag, enabledState, which starts false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InteractionStateHolder {
    val enabledState: MutableState<Boolean> = mutableStateOf(false)
}
