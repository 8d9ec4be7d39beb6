package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The design system under the name the address form's hints use, pointed at the app's spacing,
 * typography and colours.
 */
object BabyliTheme {
    object dimens {
        object spacing {
            val xxs: Dp = 4.dp
            val xs: Dp = 8.dp
        }
    }

    object typography {
        val bodyXsmall = AppTypography.bodySmall
    }

    object colors {
        object text {
            val clear = AppColors.text.secondary
        }
    }
}

/** A hint's text, padded by [vertical] above and below and [horizontal] at the sides. */
@Composable
fun TextContainer(vertical: Dp, horizontal: Dp, content: @Composable () -> Unit) {
    Box(Modifier.padding(horizontal = horizontal, vertical = vertical)) { content() }
}
