/*
 * Turns four edge coordinates into a Rect and reports it to the host's callback, along with the
 * host view and this listener's fixed index.
 */
package unnamed

import android.graphics.Rect

class ClipRectCallback(
    private val host: RectCallbackHost,
    private val index: Int,
) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        host.callback.onRectChanged(
            host.view,
            index,
            Rect(left, top, right, bottom)
        )
    }
}
