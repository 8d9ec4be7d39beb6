/*
 * Suspend block that passes the overlay request's referring location to the host's
 * handleBottomSheetResult, with both other arguments null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler

class ShowerDateLoadLambda(
    private val host: ShowerDateOverlayHandler,
    private val request: Navigation.ShowShowerDateOverlay,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val location = request.referringLocation
        host.handleBottomSheetResult(location, null, null)
    }
}
