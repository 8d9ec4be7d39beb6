/*
 * Renders the adoption age screen by passing its state and modifier to ResumeAdoptionAgeUi.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ResumeAdoptionAgeContent : Ui<ResumeAdoptionAgeScreen.State> {
    @Composable
    override fun Content(state: ResumeAdoptionAgeScreen.State, modifier: Modifier) =
        ResumeAdoptionAgeUi(modifier, state)
}
