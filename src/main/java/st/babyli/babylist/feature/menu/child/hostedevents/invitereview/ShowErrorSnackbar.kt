package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import kotlinx.coroutines.CoroutineScope
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.SnackbarIcon
import unnamed.StyledTextBuilder

class ShowErrorSnackbar(
    val handler: HostInviteReviewResultHandler,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // String resource id of the snackbar message
        val message = handler.stringResources.getString(2132018036)
        val visuals = BlSnackbarVisuals(
            annotatedMessage = StyledTextBuilder.buildStyledText(message, null, null),
            icon = SnackbarIcon.Error,
        )
        // showSnackbar suspends until the snackbar is dismissed or times out, so this coroutine
        // stays active that long.
        handler.snackbarHost.snackbarHostState.showSnackbar(visuals)
    }
}
