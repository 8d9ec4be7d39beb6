package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.login.LoginLaunchBlock
import st.babyli.babylist.feature.login.LoginViewModel

@AndroidEntryPoint
class LoginFragment : HiltFragmentBase() {

    /**
     * Scoped to the host activity, so fragments of the same activity share one instance.
     */
    internal val viewModel: LoginViewModel by activityViewModels()

    @Inject
    lateinit var navigator: GoogleCredentialHelper

    @Inject
    lateinit var featureFlagsRepo: FeatureFlagsRepo

    @Inject
    lateinit var loginPhoneOrEmailPresenterFactory: LoginPhoneOrEmailPresenter.Factory

    /**
     * Starts empty. TopSection passes its value to the email top section as the input text.
     */
    val inputState: SnapshotValue = SnapshotStates.create("")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The flag is read once per view creation. A change only takes effect when the view is
        // created again.
        val isPhoneLoginEnabled: Boolean = featureFlagsRepo.isFeatureEnabled(FeatureFlag.OtpPhoneLogin)

        return ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ComposeViewStrategy.Default)

                val content = LoginScreenContent(this@LoginFragment, isPhoneLoginEnabled)
                setContent(ComposableLambdaHolder(-830312723, true, content))
            }
    }

    fun TopSection(showEmailLogin: Boolean, composer: UiComposer, changed: Int) {
        val restartComposer: UiComposerImpl = composer.startRestartGroup(-936857007)
        // Bits 1-2 track showEmailLogin (4 changed, 2 same) and bits 4-5 track this fragment (32
        // changed, 16 same). The body may be skipped only when the bits masked by 0x13 equal 18,
        // meaning both are unchanged and bit 0 is clear.
        val dirty: Int = (if (restartComposer.changedFlag(showEmailLogin)) 4 else 2) or changed or
                (if (restartComposer.changedInstance(this)) 32 else 16)
        if (restartComposer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
            if (isTraceInProgress()) {
                traceEventStart(-936857007, dirty, -1, "st.babyli.babylist.feature.login.LoginFragment.TopSection (LoginFragment.kt:134)")
            }
            val empty = UiComposer.Empty
            if (showEmailLogin) {
                restartComposer.startReplaceGroup(-1209511360)
                // The presenter is created once and then reused on every recomposition of this
                // branch.
                var presenter: Any? = restartComposer.rememberedValue()
                if (presenter === empty) {
                    presenter = loginPhoneOrEmailPresenterFactory.create(LoginFragmentCallback(this, 0))
                    restartComposer.updateRememberedValue(presenter)
                }
                val phoneOrEmailUiState: PhoneOrEmailUiState =
                    (presenter as LoginPhoneOrEmailPresenter).present(6, restartComposer)
                LoginPhoneOrEmailUi.LoginWithPhoneOrEmailTopSection(phoneOrEmailUiState, null, restartComposer, 0)
                restartComposer.end(false)
            } else {
                restartComposer.startReplaceGroup(-1209200182)
                // The key array is empty, so the saved state is never reset by a key change.
                val keys = arrayOf<Any?>()
                var initializer: Any? = restartComposer.rememberedValue()
                if (initializer === empty) {
                    initializer = SavedStateInitializer(0)
                    restartComposer.updateRememberedValue(initializer)
                }
                val savedState: ReadableState =
                    SnapshotStates.rememberSaved(keys, initializer as Function0<*>, restartComposer, 48) as WritableState
                val savedValue: String = savedState.getValue() as String
                val inputValue: String = inputState.getValue() as String
                // Both callbacks are rebuilt when the saved state holder or this fragment changes,
                // so neither keeps an outdated holder.
                val inputChanged: Boolean = restartComposer.changed(savedState) or restartComposer.changedInstance(this)
                var onInputChange: Any? = restartComposer.rememberedValue()
                if (inputChanged || onInputChange === empty) {
                    onInputChange = LoginInputCallback(0, this, savedState)
                    restartComposer.updateRememberedValue(onInputChange)
                }
                val onInput = onInputChange as Function1<*, *>
                val submitChanged: Boolean = restartComposer.changedInstance(this) or restartComposer.changed(savedState)
                var onSubmit: Any? = restartComposer.rememberedValue()
                if (submitChanged || onSubmit === empty) {
                    onSubmit = StatefulAction(1, this, savedState)
                    restartComposer.updateRememberedValue(onSubmit)
                }
                loginWithEmailTopSection(0, restartComposer, savedValue, inputValue, onSubmit as Function0<*>, onInput)
                restartComposer.end(false)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope: RestartScope? = restartComposer.endRestartGroup()
        if (scope != null) {
            // When this scope is invalidated, TopSection reruns with the same showEmailLogin and
            // changed values.
            scope.block = TopSectionRestart(this, showEmailLogin, changed)
        }
    }

    // Function reference that launches the login work in the fragment's lifecycle scope.
    class LaunchReference(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

        override fun invoke() {
            val fragment = receiver as LoginFragment
            CoroutineLaunches.launch(LifecycleScopes.of(fragment), null, null, LoginLaunchBlock(fragment, null), 3)
        }
    }
}
