/*
 * Registers the UI for the resume arrival date screen in the app-scope set of Circuit UI
 * factories.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate

import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import unnamed.AppScope
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

@ContributesMultibinding(AppScope::class)
class UiFactory @Inject constructor() : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        // Any other screen gets null, so another factory can provide its UI.
        return when(screen) {
            is ResumeArrivalDateScreen -> ContentRenderer()
            else -> null
        }
    }
}
