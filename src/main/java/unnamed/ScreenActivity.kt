package unnamed

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler
import com.slack.circuit.backstack.rememberSaveableBackStack
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.NavigableCircuitContent
import com.slack.circuit.foundation.rememberCircuitNavigator
import com.slack.circuit.overlay.ContentWithOverlays
import com.slack.circuit.runtime.screen.PopResult
import javax.inject.Inject
import st.babyli.babylist.App
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator

/**
 * Activity that hosts one Circuit back stack, rooted at the screen that [createScreen] returns,
 * and renders it with the activity component's Circuit host [blCircuit] (its Circuit holds the
 * app's screens), under an overlay host for the screens' sheets and dialogs. An app activity: the
 * fields every app activity has (its bottom sheet navigator among them) come from [AppActivity].
 * Popping the root screen finishes the activity; a result
 * popped from the root goes to [onNavEvent] first, so subclasses can turn it into an activity
 * result.
 */
abstract class ScreenActivity : AppActivity() {

    @Inject
    lateinit var blCircuit: BlCircuit

    /** Starts the app's other activities (destinations) from this one. */
    @Inject
    lateinit var activityNavigator: DeeplinkNavigator

    init {
        // Injected from the app's component once the activity has its context, before onCreate
        // goes on, as Hilt's generated activity bases do.
        addOnContextAvailableListener { App.appComponent.injectScreenActivity(this) }
    }

    /** The root screen, or null when the intent does not carry one; then the activity finishes. */
    abstract fun createScreen(): Screen?

    /** Receives the result that the root screen pops with. */
    open fun onNavEvent(event: PopResult) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val screen = createScreen()
        if (screen == null) {
            finish()
            return
        }
        setContent {
            CircuitCompositionLocals(blCircuit.circuit) {
                blCircuit.ShowErrors()
                val backStack = rememberSaveableBackStack(screen)
                val circuitNavigator = rememberCircuitNavigator(backStack, onRootPop = { finish() })
                // Circuit 0.19.1 hands no result to onRootPop, so a result is taken here when the
                // root screen is the one being popped.
                val navigator = remember(circuitNavigator) {
                    object : Navigator by circuitNavigator {
                        override fun pop(result: PopResult?): Screen? {
                            if (result != null && backStack.size == 1) onNavEvent(result)
                            return circuitNavigator.pop(result)
                        }
                    }
                }
                // System back pops a pushed screen, as Circuit's Android navigator does; on the root screen the activity leaves.
                BackHandler(enabled = backStack.size > 1) { navigator.pop() }
                // The activity's snackbar state, which screens' scaffolds read (BLCompositionLocalProvider's LocalSimpleState).
                CompositionLocalProvider(LocalSimpleState provides blCircuit.snackbarState) {
                    ContentWithOverlays {
                        NavigableCircuitContent(navigator, backStack)
                    }
                }
            }
        }
    }
}
