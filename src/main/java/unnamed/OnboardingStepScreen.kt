package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import com.slack.circuit.runtime.screen.Screen

/**
 * The onboarding step of the alternate flow (OnboardingNextStepsFragment): it tells what comes next and
 * leads on ([onRevealItineraries]) or back a step ([onNavigateBack]). [analytics] is the
 * activity's navigator the step was given.
 */
@Composable
fun Screen(
    analytics: DeeplinkNavigator,
    onRevealItineraries: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.onboarding_next_steps_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.onboarding_next_steps_subtitle))
        Button(onClick = onRevealItineraries) { Text(stringResource(R.string.cta_continue)) }
        TextButton(onClick = onNavigateBack) { Text(stringResource(R.string.back)) }
    }
}
