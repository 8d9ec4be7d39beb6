/*
 * Builds a composable block that shows a step list on a muted background, one StepRow per step,
 * and passes onStepClick to every row so each row can report its clicks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen
import st.babyli.babylist.feature.hbb.StepRow

/** Lists the steps of [stepList], with a divider between consecutive steps. */
internal fun stepsContent(
    stepList: HelloBabyBoxScreen.Content.StepList,
    onStepClick: (HelloBabyBoxScreen.Content.Step) -> Unit,
): @Composable () -> Unit = {
    val steps = stepList.steps
    Column(modifier = Modifier.background(DesignTokens.background.muted, RectangleShape)) {
        for (step in steps) {
            StepRow(step, onStepClick)
            // The check uses equality with the last step, so a step equal to the last one also
            // gets no divider; an empty list never reaches last().
            if (step != steps.last()) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = DesignTokens.border.subtle.color,
                )
            }
        }
    }
}
