/*
 * Draws a browser-style bottom bar: a 1 dp divider above a 60 dp row with back and forward buttons
 * on the left, caller-supplied content in the middle and a settings button at the right edge. The
 * two side groups both take weight 1f, so they split the width left after the content is measured
 * and keep the content centered.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R as Res

@Composable
fun BrowserBottomBar(
    backEnabled: Boolean,
    forwardEnabled: Boolean,
    onBackClick: () -> Unit,
    onForwardClick: () -> Unit,
    onSettingsClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column {
        // Height and thickness are both 1 dp, so the line fills its whole box.
        HorizontalDivider(
            modifier = Modifier.height(1.dp).fillMaxWidth(),
            thickness = 1.dp,
            color = AppColors.border.divider
        )
        Row(
            modifier = Modifier.height(60.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back and forward follow the caller's enabled flags; their click handlers are passed
            // through unchanged.
            Row(
                modifier = Modifier.weight(1f)
            ) {
                BrowserButton(
                    onClick = onBackClick,
                    enabled = backEnabled
                ) {
                    Icon(
                        painter = MainBrowserRes.back(),
                        contentDescription = stringResource(Res.string.back)
                    )
                }
                BrowserButton(
                    onClick = onForwardClick,
                    enabled = forwardEnabled
                ) {
                    Icon(
                        painter = MainBrowserRes.forward(),
                        contentDescription = stringResource(Res.string.forward)
                    )
                }
            }
            content()
            // CenterEnd pins the settings button to the right edge of its half; no enabled
            // argument is given here, unlike back and forward.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                BrowserButton(
                    onClick = onSettingsClick
                ) {
                    Icon(
                        painter = MainBrowserRes.settings(),
                        contentDescription = stringResource(Res.string.settings)
                    )
                }
            }
        }
    }
}
