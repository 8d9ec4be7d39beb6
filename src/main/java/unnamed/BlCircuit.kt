package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.overlay.ContentWithOverlays
import kotlinx.coroutines.flow.Flow
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator

/**
 * The activity component's Circuit host, for the activity and the sheets and dialogs it opens:
 * shows a screen with the activity's [circuit], under an overlay host, and shows the errors the
 * screens' presenters report (the activity's errors flow) in the activity's snackbar state.
 */
class BlCircuit(
    val circuit: Circuit,
    val snackbarState: SimpleState,
    val authRepository: AuthRepository,
    private val errors: Flow<ErrorData>,
) {
    /** Shows the errors the screens' presenters report in the activity's snackbar state. */
    @Composable
    fun ShowErrors() {
        LaunchedEffect(errors) {
            errors.collect { error -> snackbarState.snackbarHostState.showSnackbar(error.message) }
        }
    }

    /**
     * Shows [screen] for [owner] (a fragment or an activity). Without a [navigator], popping the
     * screen closes the owner: a dialog fragment is dismissed, an activity finishes.
     */
    @Composable
    fun Content(owner: LifecycleOwner, screen: Screen, navigator: Navigator? = null) {
        CircuitCompositionLocals(circuit) {
            ShowErrors()
            ContentWithOverlays {
                if (navigator != null) {
                    CircuitContent(screen, navigator = navigator)
                } else {
                    CircuitContent(screen, onNavEvent = { event ->
                        if (event is NavEvent.Pop) {
                            when (owner) {
                                is DialogFragment -> owner.dismiss()
                                is Activity -> owner.finish()
                            }
                        }
                    })
                }
            }
        }
    }
}
