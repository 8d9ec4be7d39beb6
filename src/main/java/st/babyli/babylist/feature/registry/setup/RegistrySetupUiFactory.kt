package st.babyli.babylist.feature.registry.setup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppTypography
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import unnamed.rippleClickable
import unnamed.scaffold

/**
 * The registry set-up screen's Ui factory, which the activity component creates. The
 * screen's Ui (RegistrySetupUi) is in no source; it is written from its compiled pieces' calls.
 */
class RegistrySetupUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is RegistrySetupScreen) {
            ui<RegistrySetupScreen.State> { state, modifier -> RegistrySetupUi(modifier, state) }
        } else {
            null
        }
}

/**
 * The app bar with its back, the count of completed goals over all goals, then each goal the app
 * supports: its text and action; a tap sends the goal's id.
 */
@Composable
fun RegistrySetupUi(modifier: Modifier, state: RegistrySetupScreen.State) {
    BackHandler { state.eventSink(RegistrySetupScreen.RegistrySetupEvent.GoBack) }
    scaffold(
        title = stringResource(R.string.registry_setup_title),
        modifier = modifier,
        onNavigate = { state.eventSink(RegistrySetupScreen.RegistrySetupEvent.GoBack) },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize().padding(horizontal = 16.dp)) {
            item {
                Text(
                    text = stringResource(R.string.registry_setup_progress, state.goals.count { it.isCompleted }, state.goals.size),
                    modifier = Modifier.padding(top = 16.dp),
                    style = AppTypography.sectionTitle,
                )
                // A fixed gap of 20 follows the progress.
                Spacer(Modifier.height(20.dp))
            }
            items(state.goals.filter { it.isSupported }) { goal ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .rippleClickable { state.eventSink(RegistrySetupScreen.RegistrySetupEvent.SetupGoalClicked(goal.id)) }
                        .padding(vertical = 12.dp),
                ) {
                    Text(text = goal.text, modifier = Modifier.weight(1f), style = AppTypography.body)
                    Text(
                        text = goal.actionText,
                        style = AppTypography.bodyBold,
                        color = if (goal.isCompleted) AppColors.text.secondary else AppColors.text.link,
                    )
                }
            }
        }
    }
}
