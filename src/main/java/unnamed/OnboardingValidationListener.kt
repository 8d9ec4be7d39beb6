/*
 * Text-change listener that asks the CreateAccountFragment to recompute its submit button on each
 * edit, ignoring the value.
 */
package unnamed

import st.babyli.babylist.feature.onboarding.CreateAccountFragment
import st.babyli.babylist.ui.view.ValidationEditText

class OnboardingValidationListener(val parent: CreateAccountFragment) : ValidationEditText.TextChangeListener {
    override fun onTextChange(value: String?) { parent.updateSubmitButton() }
}
