/*
 * Shows a confirmation snackbar for a partner or collaborator outcome. showMessage maps the
 * outcome to a string resource, resolves it through resourceProvider, wraps it as styled text with
 * a filled check icon, and hands it to snackbarHost's snackbarHostState.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import unnamed.BLIcons
import unnamed.BLSnackbarVisuals as AppSnackbarData
import unnamed.StringResolver as ResourceProvider
import unnamed.SimpleState as SnackbarDispatcher
import unnamed.StyledTextBuilder
import st.babyli.babylist.R

class PartnerCollabSnackbarPresenter(
    val snackbarHost: SnackbarDispatcher,
    val resourceProvider: ResourceProvider
) {
    /**
     * Suspends for as long as the underlying showSnackbar call does, so callers must invoke it
     * from a coroutine.
     */
    suspend fun showMessage(
        savedOutcome: PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection,
    ) {
        // Each of the two outcomes picks its own message resource.
        val messageRes = when (savedOutcome) {
            PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection.PartnerNamesSaved ->
                R.string.partner_collab_snackbar_presenter_04ac

            PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection.InvitationSent ->
                R.string.partner_collab_snackbar_presenter
        }

        val visuals = AppSnackbarData(
            annotatedMessage = StyledTextBuilder.buildStyledText(resourceProvider.getString(messageRes), null, null),
            icon = { BLIcons.CheckFilled(it) }
        )

        snackbarHost.snackbarHostState.showSnackbar(visuals)
    }
}
