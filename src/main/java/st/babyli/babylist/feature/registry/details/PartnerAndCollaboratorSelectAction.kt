/*
 * Forwards a partner or collaborator selection from the partner-and-collaborators screen to the
 * presenter's partnerAndCollaboratorsState, as the action of a message to show.
 */
package st.babyli.babylist.feature.registry.details

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen

class PartnerAndCollaboratorSelectAction(
    private val presenter: RegistryDetailsPresenter,
    private val selection: PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection,
) {
    suspend operator fun invoke() {
        presenter.partnerAndCollaboratorsState.showMessage(
            action = selection,
        )
    }
}
