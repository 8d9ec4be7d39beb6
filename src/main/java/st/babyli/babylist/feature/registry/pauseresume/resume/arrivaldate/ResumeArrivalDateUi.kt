/*
 * Lays out the arrival date step inside the resume onboarding scaffold with progress set to 0.5.
 * Dismissing sends GoBack, and the content is drawn from the state.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ArrivalDateContent
import unnamed.ResumeOnboardingScaffold

@Composable
fun ResumeArrivalDateUi(
    modifier: Modifier,
    state: ResumeArrivalDateScreen.State
) {
    ResumeOnboardingScaffold(
        modifier = modifier,
        onDismissed = {
            state.eventSink(ResumeArrivalDateScreen.Event.GoBack)
        },
        progress = 0.5f
    ) {
        ArrivalDateContent(state)
    }

}
