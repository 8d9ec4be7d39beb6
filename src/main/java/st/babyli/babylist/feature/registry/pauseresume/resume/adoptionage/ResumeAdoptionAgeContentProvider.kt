package st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage

import unnamed.CircuitContext
import unnamed.Screen
import unnamed.Ui

class ResumeAdoptionAgeContentProvider : Ui.Factory {
    /**
     * Only ResumeAdoptionAgeScreen gets this UI; null means this factory does not handle the
     * screen.
     */
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is ResumeAdoptionAgeScreen) {
            ResumeAdoptionAgeContent()
        } else {
            null
        }
}
