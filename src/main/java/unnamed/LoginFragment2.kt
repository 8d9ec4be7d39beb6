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

/**
 * Form state lives on the fragment rather than the view, so it outlasts view recreation while the
 * fragment instance lives.
 */
class LoginFragment2 : Fragment() {

    val emailState: MutableState<String> = mutableStateOf("")
    val passwordState: MutableState<String> = mutableStateOf("")
    val errorState: MutableState<String> = mutableStateOf("")
    var googleIdToken: String? = null
    val ssoRequiredState: MutableState<Boolean> = mutableStateOf(false)
    val submittingState: MutableState<Boolean> = mutableStateOf(false)


    fun isSsoRequired(): Boolean {
        return ssoRequiredState.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Arguments are reapplied on every view creation and overwrite the email. Missing keys
        // give an empty email, a null token and SSO off.
        arguments?.let {
            emailState.value = it.getString("email", "")
            googleIdToken = it.getString("google_id_token")
            ssoRequiredState.value = it.getBoolean("validation_for_sso_required")
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, which follows the
            // fragment's view.
            setViewCompositionStrategy(ComposeStrategies.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoginScreen(this@LoginFragment2)
            }
        }
    }
}
