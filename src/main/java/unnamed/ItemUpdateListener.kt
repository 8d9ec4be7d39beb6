/*
 * Modifier element whose onItemUpdate callback receives an IntrinsicsScope.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ItemUpdateListener : Modifier.Element {
    fun onItemUpdate(scope: IntrinsicsScope)
}
