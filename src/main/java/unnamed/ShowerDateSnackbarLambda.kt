/*
 * Shows a snackbar on the handler's snackbar host with the shower date overlay message, styled
 * through StyledTextBuilder, and a pill icon; it stays suspended for as long as showSnackbar does.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler

class ShowerDateSnackbarLambda(private val host: ShowerDateOverlayHandler) {
    suspend operator fun invoke() {
        val handler = host
        handler.snackbarHost.hostState.showSnackbar(
            BlSnackbarVisuals(
                annotatedMessage = StyledTextBuilder.buildStyledText(
                    handler.resources.getString(R.string.shower_date_overlay_handler), null, null
                ),
                icon = PillItem.Icon
            )
        )
    }
}
