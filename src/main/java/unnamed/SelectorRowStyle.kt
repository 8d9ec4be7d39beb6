package unnamed

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes of a selector row (radio button or checkbox row): the control, the label and the
 * description under it.
 */
enum class SelectorRowStyle(
    val controlSize: Dp,
    val labelFontSize: TextUnit,
    val descriptionFontSize: TextUnit,
    val descriptionLineHeight: TextUnit,
) {
    Default(controlSize = 24.dp, labelFontSize = 16.sp, descriptionFontSize = 14.sp, descriptionLineHeight = 20.sp),
}

/**
 * How strongly a selector row's label is drawn.
 */
enum class SelectorEmphasis(val labelWeight: FontWeight) {
    PRIMARY(FontWeight.SemiBold),
    SECONDARY(FontWeight.Normal),
}
