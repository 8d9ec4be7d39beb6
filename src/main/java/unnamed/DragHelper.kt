/*
 * Starts a platform drag-and-drop on a view with the given clip data and returns the platform's
 * result.
 */
package unnamed

import android.view.View

object DragHelper {
    fun startDrag(
        view: View,
        dragData: DragData,
        clipData: ClipData2
    ): Boolean {
        return view.startDragAndDrop(null, clipData, null, 0)
    }
}
