/*
 * Default text style and shape as lambdas; the style lambda must run inside composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object DefaultValues {
    val defaultStyle = @Composable {
        AppText.Header6.copy(letterSpacing = 0.sp)
    }

    val defaultShape = { AppComponent.defaultShape }
}
