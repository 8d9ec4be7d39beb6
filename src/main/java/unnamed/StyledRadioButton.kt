/*
 * Wraps a Material 3 RadioButton, taking its size and padding from the colorScheme and passing the
 * given colors through.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * A null onClick stays null instead of being wrapped; a non-null one receives this button's value,
 * and a disabled button is also drawn at 30% opacity.
 */
@Composable
fun StyledRadioButton(
    value: String,
    selected: Boolean,
    colorScheme: ColorScheme = ColorScheme.Default,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    onClick: ((String) -> Unit)? = null,
    enabled: Boolean = true,
) = RadioButton(
    selected = selected,
    onClick = if (onClick == null) null else { { onClick(value) } },
    modifier = Modifier.size(size = colorScheme.size).padding(paddingValues = colorScheme.padding).alpha(alpha = if (enabled) 1.0f else 0.3f),
    enabled = enabled,
    colors = colors
)
