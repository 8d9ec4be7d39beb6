/*
 * Compose modifier element that receives app events through onAppEvent.
 */
package unnamed

import androidx.compose.ui.Modifier

@Deprecated(message = "")
interface AppEventListener : Modifier.Element {
    fun onAppEvent(event: AppEvent)
}
