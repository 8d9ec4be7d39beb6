package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A large button's style by its colours (the product page's footer buttons): the primary one
 * filled in the accent colour, the secondary one outlined on the background. The footer's
 * quantity stepper is drawn in the same [colors].
 */
enum class ButtonStyleColors(val style: ButtonStyle, val colors: Colors) {
    Primary(ButtonStyle.Primary, Colors(AppColors.accent.main, Color.White)),
    Secondary(ButtonStyle.Secondary, Colors(AppColors.background.primary, AppColors.text.primary)),
    ;

    data class Colors(val containerColor: Color, val contentColor: Color)
}

/** A full-width large [AppButton] in the style of [buttonSize]. */
@Composable
fun LargeButton(
    text: String,
    buttonSize: ButtonStyleColors,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    AppButton(
        text = text,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        style = buttonSize.style,
        size = ButtonSize.Large,
        enabled = enabled,
    )
}
