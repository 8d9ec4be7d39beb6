/*
 * Passes a partner-and-collaborator screen event to the setup presenter's navigation through
 * showMessage.
 */
package unnamed

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen
import st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter

class CollaboratorsSubmitLambda(
    val repository: RegistrySetupPresenter,
    val collaboratorInput: PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent,
) {

    suspend operator fun invoke() {
        // The cast throws ClassCastException unless the event is a
        // PartnerAndCollaboratorSelection.
        repository.partnerCollaboratorsNavigation.showMessage(
            collaboratorInput as PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection
        )
    }
}
