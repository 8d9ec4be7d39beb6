package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.slack.circuit.backstack.rememberSaveableBackStack
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.NavigableCircuitContent
import com.slack.circuit.foundation.rememberCircuitNavigator
import st.babyli.babylist.App
import st.babyli.babylist.feature.login.LoginActivity
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen

/**
 * The one-time code step inside its fragment: [screen] drawn with the activity's Circuit. Leaving
 * the step's root goes back one step of the log-in activity.
 */
@Composable
fun OneTimePasswordContent(fragment: OneTimePasswordFragment, screen: OneTimePasswordScreen) {
    val circuit = remember { App.appComponent.circuit(fragment.requireActivity()) }
    CircuitCompositionLocals(circuit) {
        val backStack = rememberSaveableBackStack(screen)
        val navigator = rememberCircuitNavigator(backStack) {
            (fragment.activity as? LoginActivity)?.showFragment(null, true)
        }
        NavigableCircuitContent(navigator, backStack)
    }
}
