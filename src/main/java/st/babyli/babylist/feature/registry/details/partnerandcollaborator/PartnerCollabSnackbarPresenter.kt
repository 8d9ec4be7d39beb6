package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import unnamed.AppSnackbarData
import unnamed.ResourceProvider
import unnamed.SnackbarDispatcher
import unnamed.SnackbarIcon
import unnamed.snackbarMessage

class PartnerCollabSnackbarPresenter(
    val snackbarHost: SnackbarDispatcher,
    val resourceProvider: ResourceProvider
) {
    suspend fun showMessage(
        savedOutcome: PartnerAndCollaboratorsScreen.Message.PartnerAndCollaboratorSelection,
    ) {
        // This when is used as a value with no else branch, so each selection type must map to a
        // message here or the code won't compile.
        val messageRes = when (savedOutcome) {
            PartnerAndCollaboratorsScreen.Message.PartnerAndCollaboratorSelection.PartnerNamesSaved ->
                2132018348

            PartnerAndCollaboratorsScreen.Message.PartnerAndCollaboratorSelection.InvitationSent ->
                2132017645
        }

        val visuals = AppSnackbarData(
            annotatedMessage = snackbarMessage(resourceProvider.getString(messageRes), null, null),
            icon = SnackbarIcon.Success
        )

        snackbarHost.messages.send(visuals)
    }
}
