/*
 * Supplies the Ui for a PushPromptScreen and returns null for every other screen, so other
 * factories can render those.
 */
package st.babyli.babylist.feature.pushnotifications

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class PushPromptUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        is PushPromptScreen -> PushPromptUiRenderer()
        else -> null
    }
}
