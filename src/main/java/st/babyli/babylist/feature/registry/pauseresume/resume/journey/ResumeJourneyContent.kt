/*
 * Renders a ResumeJourneyScreen.State by passing it, with the caller's modifier, to
 * ResumeJourneyUi; it keeps no state of its own.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ResumeJourneyContent : Ui<ResumeJourneyScreen.State> {
    @Composable
    override fun Content(
        state: ResumeJourneyScreen.State,
        modifier: Modifier,
    ) {
        ResumeJourneyUi(
            modifier = modifier,
            state = state,
        )
    }
}
