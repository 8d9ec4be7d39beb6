/*
 * Collects the onboarding form on submit and passes an optional partner and collaborator to the
 * host activity. Each one is built only when its input group is visible, from trimmed field text.
 * Partner details are also stored on the onboarding activity.
 */
package unnamed

import android.view.View

import st.babyli.babylist.api.model.ApiCollaborator
import st.babyli.babylist.api.model.ApiRole
import st.babyli.babylist.model.Partner

class OnboardingSubmitClickListener(
    val form: OnboardingForm,
    val activityRef: OnboardingFormFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val partner = if (form.partnerGroup.visibility == View.VISIBLE) {
            val onboardingActivity = activityRef.onboardingActivity
            // The email is saved first because the Partner's email is read back from the activity
            // below.
            onboardingActivity.partnerEmail = form.emailInput.text?.toString()?.trim()
            onboardingActivity.partnerName = StringJoinHelper.concat(form.firstNameInput.text?.toString()?.trim(), " ", form.lastNameInput.text?.toString()?.trim())
            Partner().apply {
                firstName = form.firstNameInput.text?.toString()?.trim()
                lastName = form.lastNameInput.text?.toString()?.trim()
                // A missing or whitespace-only email leaves the Partner's email unset; for
                // example, "  " trims to empty.
                if (!onboardingActivity.partnerEmail.isNullOrEmpty()) {
                    email = onboardingActivity.partnerEmail
                }
            }
        } else {
            null
        }

        val collaborator = if (form.collaboratorGroup.visibility == View.VISIBLE) {
            ApiCollaborator(
                null,
                form.collaboratorFirstName.text?.toString()?.trim(),
                form.collaboratorLastName.text?.toString()?.trim(),
                form.collaboratorEmail.text?.toString()?.trim(),
                ApiRole.Collaborator,
                null
            )
        } else {
            null
        }

        // If the host activity is null, the submission is dropped.
        activityRef.hostActivity?.onFormSubmit(partner, collaborator)
    }
}
