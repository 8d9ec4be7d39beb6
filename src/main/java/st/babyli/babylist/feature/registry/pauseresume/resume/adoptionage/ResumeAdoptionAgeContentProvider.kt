/*
 * Supplies the adoption age Ui only for a ResumeAdoptionAgeScreen and returns null for any other
 * screen, leaving that screen to other factories.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ResumeAdoptionAgeContentProvider : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is ResumeAdoptionAgeScreen) {
            ResumeAdoptionAgeContent()
        } else {
            null
        }
}
