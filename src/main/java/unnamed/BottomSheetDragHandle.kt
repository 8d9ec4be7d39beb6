/*
 * Draws a 36 by 4 bar centered inside a box that takes the caller's modifier, filled with color in
 * ColorPalette.shape.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun BottomSheetDragHandle(
    modifier: Modifier,
    color: Long = ButtonDefaults.tokens.colors.value,
) {
    Box(modifier) {
        Box(
            Modifier
                .align(Alignment2.Center)
                .background(
                    color = color,
                    shape = ColorPalette.shape,
                )
                .width(36f)
                .height(4f)
        )
    }
}
