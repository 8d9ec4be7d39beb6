/*
 * Renders the resume arrival date screen by handing the state from Circuit to ResumeArrivalDateUi,
 * with the modifier passed first.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ContentRenderer : Ui<ResumeArrivalDateScreen.State> {
    @Composable
    override fun Content(state: ResumeArrivalDateScreen.State, modifier: Modifier) {
        ResumeArrivalDateUi(modifier, state)
    }
}
