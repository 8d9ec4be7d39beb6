/*
 * Saves the onboarding choice and moves the activity on, all on mainDispatcher. With no partner,
 * it adds the optional collaborator, refreshes the user repository, opens home with refresh set
 * and finishes the activity. With a partner, it selects that partner while a loading indicator
 * shows, then shows either PartnerSelectedFragment or an API error dialog.
 */
package st.babyli.babylist.feature.onboarding

import kotlinx.coroutines.withContext
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.api.model.ApiCollaborator
import st.babyli.babylist.model.Partner
import unnamed.ApiErrorUtils
import unnamed.HomeDestination
import unnamed.PartnerSelectedFragment

internal suspend fun OnboardingActivity.saveSelection(
    partner: Partner?,
    collaborator: ApiCollaborator?,
) {
    try {
        withContext(mainDispatcher) {
            if (partner == null) {
                if (collaborator != null) {
                    addCollaborator(collaborator)
                }
                userV3Repository.refresh()
                this@saveSelection.activityNavigator.launchDestination(
                    destination = HomeDestination(refresh = true),
                    from = null,
                )
                this@saveSelection.finish()
            } else {
                this@saveSelection.showLoading()
                val result = selectPartner(partner)
                // selectPartner returns a Result. On failure the exception is cast with as?, so an
                // exception that is not an ApiException reaches the dialog as null.
                if (result.isSuccess) {
                    this@saveSelection.hideLoading()
                    if (collaborator != null) {
                        addCollaborator(collaborator)
                    }
                    userV3Repository.refresh()
                    showFragment(PartnerSelectedFragment())
                } else {
                    this@saveSelection.hideLoading()
                    ApiErrorUtils.showApiErrorDialog(
                        this@saveSelection,
                        result.exceptionOrNull() as? ApiException,
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Anything thrown in either branch, for example by addCollaborator or refresh, lands here.
        // Loading is hidden on the main dispatcher and no navigation happens.
        withContext(mainDispatcher) {
            this@saveSelection.hideLoading()
            ApiErrorUtils.handleError(e)
        }
    }
}
