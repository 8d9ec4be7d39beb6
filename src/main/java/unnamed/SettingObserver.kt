/*
 * Pushes the source's current value into the observable state each time the observer fires.
 */
package unnamed

import android.database.ContentObserver
import android.os.Handler

class SettingObserver(
    val source: ContentResolver2, val liveState: StateHolder<Boolean>, handler: Handler
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        liveState.value = source.currentValue()
    }
}
