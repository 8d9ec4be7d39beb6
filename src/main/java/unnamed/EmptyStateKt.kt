/*
 * Compose pieces for empty screens. The scaffold is a full-size column centred both ways that
 * stacks an optional illustration, an optional title and subtitle, and a content slot supplied by
 * the caller. The two wrappers fill that slot with annotated text or a button. They differ in
 * which string becomes the subtitle and in their background default.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun EmptyStateScaffold(
    content: @Composable () -> Unit,
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    background: Color = AppColors.background.secondary,
    illustration: (@Composable () -> Unit)?,
) {
    // Background comes before padding in the chain, so the 24dp inset is painted in the background
    // colour as well.
    Column(
        modifier
            .background(background, RectangleShape)
            .padding(24.dp)
            .fillMaxSize(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 20dp gap is emitted only together with an illustration.
        illustration?.let {
            it()
            VerticalSpacer(20.dp)
        }
        EmptyStateText(title, subtitle)
        // This 24dp gap is always emitted, even when the title and subtitle are both null and
        // EmptyStateText draws nothing.
        VerticalSpacer(24.dp)
        content()
    }
}

@Composable
fun EmptyStateText(title: String?, subtitle: String?) {
    if (title != null) {
        Text(
            title,
            Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Center,
            style = AppTypography.heading,
        )
        // The 4dp gap follows only the title, so a lone subtitle has no gap above it.
        VerticalSpacer(4.dp)
    }
    subtitle?.let {
        Text(
            it,
            Modifier.fillMaxWidth(1f),
            color = AppColors.text.secondary,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
    }
}

@Composable
fun EmptyStateWithLink(
    text: AnnotatedString,
    modifier: Modifier,
    cta: String?,
    illustration: (@Composable () -> Unit)?,
) {
    // With title null, cta is drawn in the secondary subtitle style, and the annotated text sits
    // below it in the content slot. The background is left at the scaffold's secondary default.
    EmptyStateScaffold(
        content = { Text(text) },
        modifier = modifier,
        title = null,
        subtitle = cta,
        illustration = illustration,
    )
}

@Composable
fun EmptyStateWithPrimaryButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    background: Color = AppColors.background.primary,
    title: String?,
    subtitle: String? = null,
    illustration: (@Composable () -> Unit)? = null,
) {
    // The background is passed explicitly, so this wrapper defaults to the primary background
    // instead of the scaffold's secondary one.
    EmptyStateScaffold(
        content = { BLButton(buttonText, onClick) },
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        background = background,
        illustration = illustration,
    )
}
