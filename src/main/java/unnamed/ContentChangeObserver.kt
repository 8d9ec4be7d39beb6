/*
 * Turns each content change notification into one Unit sent to listener with trySend; selfChange
 * and uri are ignored.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class ContentChangeObserver(
    val listener: PointerEventSource,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        listener.trySend(Unit)
    }
}
