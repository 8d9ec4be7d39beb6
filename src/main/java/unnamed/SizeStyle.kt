/*
 * Button size presets: all three are 40dp, and PLP differs only in using an emphasized button
 * shape.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface SizeStyle {
    val size: Dp
    val shape: opg

    data object Medium : SizeStyle {
        override val size: Dp = 40.dp
        override val shape: opg = StyleTokens.button
    }

    data object PLP : SizeStyle {
        override val size: Dp = 40.dp
        override val shape: opg = StyleModifiers.emphasized(StyleTokens.button)
    }

    data object PDP : SizeStyle {
        override val size: Dp = 40.dp
        override val shape: opg = StyleTokens.button
    }
}
