/*
 * Draws the pause or resume body inside a scaffold whose title comes from the state's label, and
 * forwards every user action to state.eventSink. PauseRegistryUi chooses between the two bodies by
 * the label type, so only the presenter decides which one appears. A loading dialog is added while
 * a pause is in progress. System back sends the same GoBack event as the toolbar arrow.
 */
package st.babyli.babylist.feature.registry.pauseresume.pause

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.BLButton
import unnamed.BlScaffold
import unnamed.AppTypography as BlTypography
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.HorizontalSpacer
import unnamed.LoadingDialog
import unnamed.NavigationIcon
import unnamed.ResourceIcon
import unnamed.TextColor
import unnamed.VerticalSpacer
import unnamed.emphasized
import unnamed.withColor

/**
 * Emits its text, rows and button without a container of its own, so the slot it is called in
 * decides how they are arranged.
 */
@Composable
fun PauseRegistry(
    pause: PauseRegistryScreen.ButtonLabel.Pause,
    onClick: () -> Unit,
) {

    Text(
        text = stringResource(R.string.description_what_happens),
        style = BlTypography.title.emphasized(),
    )

    VerticalSpacer(16.dp)

    // Each entry pairs a description string with its leading icon
    for (item in listOf(
        Pair(pause.item1ResId, R.drawable.settings),
        Pair(R.string.description_what_happens_item2, R.drawable.clock),
        Pair(R.string.description_what_happens_item3, R.drawable.unlock),
    )) {
        // Only the first row's text varies; the other two rows and all three icons are fixed.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ResourceIcon(item.second)
            HorizontalSpacer(16.dp)
            Text(
                text = stringResource(item.first),
                style = BlTypography.body.withColor(TextColor.Secondary),
            )
        }
        VerticalSpacer(16.dp)
    }

    // Added to the 16dp after the last row, this leaves 40dp above the button.
    VerticalSpacer(24.dp)

    // The button label uses the same resource as the Pause screen title.
    BLButton(
        text = stringResource(R.string.registry_info_label),
        style = ButtonStyle.Secondary,
        size = ButtonSize.Medium,
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Like PauseRegistry, this emits its elements into the caller's slot; its button label is the same
 * resource as the Resume title.
 */
@Composable
fun ResumeRegistry(
    onClick: () -> Unit,
) {

    Text(
        text = stringResource(R.string.resume_registry_description_label),
        style = BlTypography.title.emphasized(),
    )
    VerticalSpacer(8.dp)

    Text(
        text = stringResource(R.string.paused_registry_registry_info_label),
        style = BlTypography.body,
    )
    VerticalSpacer(32.dp)

    BLButton(
        text = stringResource(R.string.resume_registry_button_label),
        style = ButtonStyle.Secondary,
        size = ButtonSize.Medium,
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
fun PauseRegistryUi(
    modifier: Modifier,
    state: PauseRegistryScreen.State,
) {
    BackHandler {
        state.eventSink(PauseRegistryScreen.PauseRegistryEvent.GoBack)
    }
    // Emitted alongside the scaffold rather than replacing it.
    if (state.isLoading) {
        LoadingDialog()
    }
    BlScaffold(
        title = stringResource(state.pauseResumeState.resId),
        modifier = modifier,
        onNavigationClick = {
            state.eventSink(PauseRegistryScreen.PauseRegistryEvent.GoBack)
        },
        navigationIcon = NavigationIcon.Back,
        content = {
            when (val label = state.pauseResumeState) {
                is PauseRegistryScreen.ButtonLabel.Pause -> PauseRegistry(label) {
                    // The presenter sets isLoading before launching the pause, so the dialog above
                    // appears on the next recomposition.
                    state.eventSink(PauseRegistryScreen.PauseRegistryEvent.PauseRegistryClicked)
                }

                PauseRegistryScreen.ButtonLabel.Resume -> ResumeRegistry {
                    state.eventSink(PauseRegistryScreen.PauseRegistryEvent.ResumeRegistryClicked)
                }
            }
        },
    )
}
