/*
 * Holds a view and a volatile cached result, which is returned as the requester.
 */
package unnamed

import android.view.View

class ViewBoundsProvider(
    val view: View,
    @Volatile var cachedBounds: DeferredResult,
) : ViewProvider {
    override val requester: Holder2<Response2>?
        get() = cachedBounds
}
