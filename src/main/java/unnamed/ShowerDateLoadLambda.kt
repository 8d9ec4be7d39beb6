package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler

class ShowerDateLoadLambda(
    private val host: ShowerDateOverlayHandler,
    private val request: ShowerDateRequest,
) {
    /**
     * Passes only the request's location on; the other two values are always null.
     */
    suspend fun invoke() {
        val location = request.location
        host.handleBottomSheetResult(location, null, null)
    }
}
