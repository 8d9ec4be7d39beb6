package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import unnamed.BLIcons
import unnamed.BLSnackbarVisuals as AppSnackbarData
import unnamed.StringResolver as ResourceProvider
import unnamed.SimpleState as SnackbarDispatcher
import unnamed.StyledTextBuilder

class PartnerCollabSnackbarPresenter(
    val snackbarHost: SnackbarDispatcher,
    val resourceProvider: ResourceProvider
) {
    suspend fun showMessage(
        savedOutcome: PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection,
    ) {
        // This when is used as a value with no else branch, so each selection type must map to a
        // message here or the code won't compile.
        val messageRes = when (savedOutcome) {
            PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection.PartnerNamesSaved ->
                2132018348

            PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection.InvitationSent ->
                2132017645
        }

        val visuals = AppSnackbarData(
            annotatedMessage = StyledTextBuilder.buildStyledText(resourceProvider.getString(messageRes), null, null),
            icon = { BLIcons.CheckFilled(it) }
        )

        snackbarHost.snackbarHostState.showSnackbar(visuals)
    }
}
