/*
 * Asks for confirmation before removing a collaborator or partner from a registry. It reads
 * localized strings through the presenter's eventLogger and builds a title naming the role. It
 * also builds a body with the person's name highlighted. It shows these in an alert dialog through
 * the presenter's sideEffectHost and calls removeCollaborator only when the dialog reports the
 * primary (remove) button. The scope argument is not used.
 */
package unnamed

import java.util.Locale
import st.babyli.babylist.R
import unnamed.AppTypography as TextStyles
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsPresenter
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.Role

class CollaboratorInviteCoroutine(
    val collaborator: Collaborator,
    val owner: PartnerAndCollaboratorsPresenter,
) : suspend (ContextProvider) -> Unit {

    override suspend fun invoke(scope: ContextProvider) {
        val eventLogger = owner.eventLogger
        // The role word is lowercased with the device's default locale before it is inserted into
        // the title string.
        val roleString = if (collaborator.role == Role.Partner) {
            eventLogger.getString(R.string.partner).lowercase(Locale.getDefault())
        } else {
            eventLogger.getString(R.string.collaborator).lowercase(Locale.getDefault())
        }
        val title = eventLogger.getString(R.string.remove_collab_title, roleString)
        val body = eventLogger.getString(R.string.remove_collab_in_registry_body, collaborator.fullName)
        // Highlights the collaborator's name inside body in the accent color, emphasized.
        val styledBody = body.annotate(
            collaborator.fullName,
            TextStyles.body.withColor(AppColors.accent.main).toSpanStyle(),
            TextStyles.body.emphasized().copy(color = AppColors.accent.main).toSpanStyle(),
        )
        val removeLabel = eventLogger.getString(R.string.remove)
        val cancelLabel = eventLogger.getString(R.string.cancel)
        val alertResult = owner.sideEffectHost.dispatchDialogEvent(
            BLAlertDialogOverlay(
                title = title,
                annotatedBody = styledBody,
                primaryButtonText = removeLabel,
                secondaryButtonText = cancelLabel,
            )
        )
        // Any other dialog result, including the cancel button, leaves the collaborator unchanged.
        if (alertResult is BLAlertDialogOverlay.Action.PrimaryButtonClicked) {
            owner.removeCollaborator(collaborator)
        }
    }
}
