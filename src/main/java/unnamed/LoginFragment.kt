/*
 * Shows the login screen as Compose content inside a fragment, using a view model shared with the
 * host activity. onCreateView reads the phone-login flag once and hands it, with the fragment, to
 * LoginScreenContent. TopSection picks between a presenter-driven phone-or-email section and an
 * email section whose typed text survives configuration changes, while inputState carries that
 * section's error text. The remaining methods open the one-time code step or start Google sign-in.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy as ComposeViewStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.login.GoogleCredentialFetcher
import st.babyli.babylist.feature.login.LoginActivity
import st.babyli.babylist.feature.login.LoginViewModel
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen

@AndroidEntryPoint
class LoginFragment : HiltFragmentBase() {

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    internal val viewModel: LoginViewModel by activityViewModels()

    @Inject
    lateinit var navigator: GoogleCredentialHelper

    @Inject
    lateinit var featureFlagsRepo: FeatureFlagsRepo

    @Inject
    lateinit var loginPhoneOrEmailPresenterFactory: LoginPhoneOrEmailPresenter.Factory

    /**
     * Starts empty. TopSection passes its value to the email top section as its error text:
     * LoginAction sets it when the address is refused and typing clears it.
     */
    val inputState: MutableState<String> = mutableStateOf("")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read once per view creation, so a flag change shows only when the view is rebuilt.
        val isPhoneLoginEnabled: Boolean = featureFlagsRepo.isFeatureEnabled(FeatureFlag.OtpPhoneLogin)

        return ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ComposeViewStrategy.Default)

                setContent { LoginScreenContent(this@LoginFragment, isPhoneLoginEnabled) }
            }
    }

    @Composable
    fun TopSection(showEmailLogin: Boolean) {
        if (showEmailLogin) {
            // remember keeps one presenter across recompositions, and its callback opens the
            // one-time code step.
            val presenter = remember { loginPhoneOrEmailPresenterFactory.create(::showOneTimePassword) }
            // present() runs on each recomposition and yields the state to draw.
            val phoneOrEmailUiState: PhoneOrEmailUiState = presenter.present()
            LoginPhoneOrEmailUi.LoginWithPhoneOrEmailTopSection(phoneOrEmailUiState, null)
        } else {
            // The typed address outlives configuration changes.
            val savedState: MutableState<String> = rememberSaveable { mutableStateOf("") }
            // Receives the typed text and the error text. Submitting runs a LoginAction built from
            // 1, the fragment and the saved state, and typing runs the handler below.
            loginWithEmailTopSection(
                savedState.value,
                inputState.value,
                onSubmit = LoginAction(1, this, savedState),
                onInput = { input ->
                    // Stores the new value first, then clears the error.
                    savedState.value = input
                    inputState.value = ""
                },
            )
        }
    }

    /** Opens the one-time code step for the address or number the user gave. */
    fun showOneTimePassword(screen: OneTimePasswordScreen) {
        (requireActivity() as LoginActivity).showFragment(
            OneTimePasswordFragment().apply { arguments = bundleOf("screen" to screen) },
            true,
        )
    }

    /** Launches the Google sign-in in the fragment's lifecycle scope. */
    fun launchGoogleLogin() {
        // The fetcher receives the launched coroutine's scope, which lifecycleScope cancels when
        // the fragment's lifecycle is destroyed.
        lifecycleScope.launch { GoogleCredentialFetcher(this@LoginFragment).invoke(this) }
    }
}
