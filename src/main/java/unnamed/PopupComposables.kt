/*
 * Holds an empty composable lambda that emits no UI when invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

object PopupComposables {
    val androidPopupContent: @Composable () -> Unit = {}
}
