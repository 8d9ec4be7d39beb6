package unnamed

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** The sizes of the design system's switch. */
enum class SwitchSize(val scale: Float) { Small(0.8f), Medium(1f) }

/** The colour variants of the design system's switch (Primary: on in the accent colour). */
enum class SwitchVariant { Primary }

/** The design system's switch at a [size] and in a [variant]. */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    size: SwitchSize,
    variant: SwitchVariant,
    modifier: Modifier = Modifier,
) {
    val colors = when (variant) {
        SwitchVariant.Primary -> SwitchDefaults.colors(checkedTrackColor = AppColors.accent.main)
    }
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier.scale(size.scale), colors = colors)
}
