/*
 * Shows the log-in's password step as a Compose view. Its inputs live in the fragment's
 * MutableState fields, so the UI redraws whenever one changes. onCreateView first copies the
 * email, the Google ID token and the SSO flag from the arguments, then builds the UI. The submit
 * handler is given the fragment itself and reads these fields from it. Forgot password opens the
 * reset form with the current email.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy as ComposeStrategies
import androidx.fragment.app.Fragment
import st.babyli.babylist.feature.login.LoginActivity

class LoginPasswordFragment : Fragment() {

    val emailState: MutableState<String> = mutableStateOf("")
    val passwordState: MutableState<String> = mutableStateOf("")
    /**
     * Reset to empty on every password edit.
     */
    val errorState: MutableState<String> = mutableStateOf("")
    /**
     * Null when there are no arguments or they lack google_id_token.
     */
    var googleIdToken: String? = null
    val ssoRequiredState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Feeds isPasswordVisible and is set by the UI's visibility toggle.
     */
    val submittingState: MutableState<Boolean> = mutableStateOf(false)


    private companion object {
        const val HELP_URL = "https://help.registry.example/hc/en-us/articles/1260806622470-How-can-I-contact-customer-service"
    }

    fun isSsoRequired(): Boolean {
        return ssoRequiredState.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, so a recreated view takes the email from the arguments
        // again and replaces what emailState held.
        arguments?.let {
            emailState.value = it.getString("email", "")
            googleIdToken = it.getString("google_id_token")
            // A missing key reads as false.
            ssoRequiredState.value = it.getBoolean("validation_for_sso_required")
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ComposeStrategies.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The first commit's Ui of this step: the address shown, the password (its
                // visibility held in submittingState), Log in, the reset-password form and help.
                LoginPasswordFragmentUi(
                    username = emailState.value,
                    password = passwordState.value,
                    errorMessage = errorState.value,
                    isSsoLinking = isSsoRequired(),
                    isPasswordVisible = submittingState.value,
                    // Back to the email step, as the activity's back does.
                    onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    onPasswordVisibilityChange = { submittingState.value = it },
                    onPasswordChange = {
                        passwordState.value = it
                        errorState.value = ""
                    },
                    onSubmit = SubmitHandler(this@LoginPasswordFragment),
                    onForgotPassword = {
                        val form = ResetPasswordFragment().apply { arguments = Bundle().apply { putString("email", emailState.value) } }
                        (requireActivity() as LoginActivity).showFragment(form)
                    },
                    // The log-in's help page, as its one-time code step opens it.
                    onHelp = { startActivity(ExternalUrlIntentFactory(HELP_URL).createIntent(requireContext())) },
                )
            }
        }
    }
}
