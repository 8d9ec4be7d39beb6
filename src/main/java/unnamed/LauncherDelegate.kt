/*
 * Forwards each result to the launcher held in holder.state and fails with an illegal-state error
 * if no launcher is set yet.
 */
package unnamed

import androidx.compose.runtime.MutableState

class LauncherDelegate<I, O>(
    private val holder: StateHolder4<I>,
    private val registry: MutableState,
) : LaunchCallback<I>() {
    override fun onResult(input: I) {
        val launcher = holder.state
        if (launcher != null) {
            launcher.launch(input)
            return
        }
        // This line runs only when holder.state is null.
        Logger4.throwIllegalState("Launcher has not been initialized")
    }
}
