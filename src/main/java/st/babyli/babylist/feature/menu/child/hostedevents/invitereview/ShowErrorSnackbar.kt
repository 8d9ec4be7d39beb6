/*
 * Shows the review flow's error snackbar, with text from the handler's string resources, on the
 * handler's snackbar host.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import kotlinx.coroutines.CoroutineScope
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.SnackbarIcon
import unnamed.StyledTextBuilder
import st.babyli.babylist.R

class ShowErrorSnackbar(
    val handler: HostInviteReviewResultHandler,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // String resource id of the snackbar message
        val message = handler.stringResources.getString(R.string.shower_collection_presenter_message)
        val visuals = BlSnackbarVisuals(
            annotatedMessage = StyledTextBuilder.buildStyledText(message, null, null),
            icon = SnackbarIcon.Error,
        )
        handler.snackbarHost.snackbarHostState.showSnackbar(visuals)
    }
}
