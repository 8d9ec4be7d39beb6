package unnamed

import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsPresenter
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.Role

/**
 * Confirms before removing a collaborator. Removal happens only if the primary button is chosen.
 */
class CollaboratorInviteCoroutine(
    val collaborator: Collaborator,
    val owner: PartnerAndCollaboratorsPresenter,
) : suspend (ContextProvider) -> Unit {

    override suspend fun invoke(scope: ContextProvider) {
        val eventLogger = owner.eventLogger
        // The role word is lowercased in the current primary locale because it is inserted into
        // the title.
        val roleString = if (collaborator.role == Role.Partner) {
            eventLogger.getString(R.string.partner).lowercase(AppContext.instance.current().primary().locale)
        } else {
            eventLogger.getString(R.string.collaborator).lowercase(AppContext.instance.current().primary().locale)
        }
        val title = eventLogger.formatString(R.string.remove_collab_title, roleString)
        val body = eventLogger.formatString(R.string.remove_collab_in_registry_body, collaborator.fullName)
        val accent = ColorTokens2.accent
        // Highlights the collaborator's name inside body using the accent color and the font
        // weight for that color.
        val styledBody = highlight(body, collaborator.fullName, accent.value, FontWeights.weightFor(accent).value)
        val removeLabel = eventLogger.getString(R.string.remove)
        val cancelLabel = eventLogger.getString(R.string.cancel)
        val alertResult = owner.sideEffectHost.show(
            BLAlertDialogOverlay(
                title = title,
                annotatedBody = styledBody,
                primaryButtonText = removeLabel,
                secondaryButtonText = cancelLabel,
            )
        )
        // Cancel, or any other result, leaves the collaborator in place.
        if (alertResult is BLAlertDialogOverlay.Action.PrimaryButtonClicked) {
            owner.removeCollaborator(collaborator)
        }
    }
}
