/*
 * Row pieces for debug menus. The row helpers go through the shared row composable on the
 * secondary background with a rectangle shape, and use DebugBasicText as the headline, so every
 * debug row looks alike. Navigation rows take a click and end in a forward arrow, while switch
 * rows pass no row click and leave the change to the switch.
 */
package st.babyli.babylist.feature.menu.child.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import unnamed.AppColors as Palette
import unnamed.AppTypography as TextStyles
import unnamed.VerticalSpacer
import unnamed.row

@Composable
fun DebugGoToRow(
    text: String,
    onClick: () -> Unit,
) {
    row(
        modifier = Modifier.background(Palette.background.secondary, RectangleShape),
        headlineContent = { DebugBasicText(text = text) },
        onClick = onClick,
        trailingContent = {
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        },
    )
}

@Composable
fun DebugSwitch(
    label: String,
    checked: Boolean,
    subtitle: String? = null,
    onCheckedChange: (Boolean) -> Unit,
    ) {
    // A null subtitle passes null, so the row gets no supporting slot; otherwise a lambda draws
    // the subtitle as plain text.
    row(
        modifier = Modifier.background(Palette.background.secondary, RectangleShape),
        headlineContent = { DebugBasicText(text = label) },
        supportingContent = subtitle?.let { { Text(it) } },
        trailingContent = { Switch(checked = checked, onCheckedChange = onCheckedChange) },
    )
}

@Composable
fun DebugInnerDivider() {
    // The divider is inset 16dp on each side, so it spans less than the full row width.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Palette.border.subtle,
    )
}

@Composable
fun DebugBasicText(
    text: String
) {
    Text(
        text = text,
        style = TextStyles.body,
    )
    // The 4dp spacer follows every headline, adding space below the text inside each row.
    VerticalSpacer(4.dp)
}
