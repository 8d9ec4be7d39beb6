/*
 * Draws the outer container of a date picker dialog: a Surface fixed to the picker width and
 * capped at the picker height, using the given shape and container colour. Its content is built by
 * DatePickerContent2 from the header, body and actions slots, which are passed through unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class DatePickerDialogContent(
    private val shape: Shape,
    private val colors: DatePickerColors,
    private val header: @Composable () -> Unit,
    private val body: @Composable () -> Unit,
    private val actions: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // requiredWidth ignores the parent's constraints, so the width holds even in a narrower
        // parent, while heightIn only caps the height; zero tonal elevation keeps the container
        // colour from being tinted.
        Surface(
            modifier = Modifier
                .requiredWidth(DatePickerDimensions.containerWidth)
                .heightIn(max = DatePickerDimensions.containerHeight),
            shape = shape,
            color = colors.containerColor,
            tonalElevation = 0.dp,
            content = DatePickerContent2(
                header = header,
                body = body,
                actions = actions,
            ),
        )

    }

}
