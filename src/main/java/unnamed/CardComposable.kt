/*
 * Draws a card as a centered Box whose modifier chain applies the caller's modifier, then a shadow
 * in the card shadow color, then a clip to the shape, then click handling, before rendering the
 * content. By default it uses the card shape and 4 dp of elevation.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public object CardComposable {
    @JvmStatic
    @Composable
    public fun BLCard(
        modifier: Modifier = Modifier,
        shape: Shape = DefaultShapes.card,
        elevationDp: Dp = 4.0f.dp,
        onClick: (() -> Unit)? = null,
        contentDescription: String? = null,
        content: @Composable () -> Unit,
    ) {
        // The caller's modifier comes first, so any size or padding it sets sits outside the
        // shadow. Clipping after the shadow keeps the shadow visible while trimming the content to
        // the shape. cardClickable receives the onClick, which may be null, and the semantics
        // built from contentDescription.
        Box(
            modifier = modifier.then(
                Modifier
                    .shadow(
                        elevationDp,
                        shape,
                        ambientColor = CardColors.shadow,
                        spotColor = CardColors.shadow,
                    )
                    .clip(shape)
                    .cardClickable(onClick, CardSemantics(contentDescription, 0))
            ),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}
