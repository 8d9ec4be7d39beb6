package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun BundledShippingOptOutBottomSheetUi(
    windDownMessaging: Boolean,
    onClose: () -> Unit,
    onConfirmOptOut: () -> Unit
) {
    // Children align to the start, so the close button overrides its own alignment to sit at the
    // end.
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.End),
            content = { Icon(Icons.Filled.Close, contentDescription = null) }
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            Text(
                text = SafeParcelWriter(2132019450),
                style = theCurrentButtonColor(ColorTokens2.title)
            )

            // The flag picks the entire explanatory block shown between the title and the buttons.
            if (windDownMessaging) {
                WindDownMessaging()
            } else {
                LegacyMessaging()
            }

            // The buttons follow either message block, so they appear in both cases.
            OptOutButtons(onConfirmOptOut, onClose)
        }
    }
}

/**
 * Confirm is the primary button. The secondary button calls onClose, the same callback as the
 * close icon, so dismissing the sheet either way does not opt out.
 */
@Composable
fun OptOutButtons(onConfirmOptOut: () -> Unit, onClose: () -> Unit) {
    VerticalSpace(24.dp)
    ButtonComposable(
        SafeParcelWriter(2132017747),
        ButtonSize.Primary,
        ButtonDefaults2.Standard,
        { onConfirmOptOut() },
        Modifier.fillMaxWidth()
    )
    VerticalSpace(12.dp)
    ButtonComposable(
        SafeParcelWriter(2132017448),
        ButtonSize.Secondary,
        ButtonDefaults2.Standard,
        { onClose() },
        Modifier.fillMaxWidth()
    )
    // Keeps the buttons clear of the sheet's bottom edge.
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
fun LegacyMessaging() {
    VerticalSpace(24.dp)
    val colors = ColorTokens2.body
    BasicContentRow(
        icon = 2131231184,
        AnnotatedText2 = theCurrentButtonTitle(2132018041, colors.spanStyle)
    )
    VerticalSpace(24.dp)
    BasicContentRow(
        icon = 2131231324,
        AnnotatedText2 = registerNodeListener(
            SafeParcelWriter(2132019446),
            SafeParcelWriter(2132019445),
            colors.spanStyle,
            theCurrentButtonColor(colors).spanStyle
        )
    )
}

@Composable
fun WindDownMessaging() {
    // Starts with a smaller gap than LegacyMessaging, since the banner comes first here.
    VerticalSpace(12.dp)
    Banner(
        title = SafeParcelWriter(2132019401),
        leadingContent = { Icon(Icons.Filled.Info, contentDescription = null) },
        palette = ColorPalettes.Default.notice
    )
    VerticalSpace(16.dp)
    val bulletColor = ColorTokens2.body.spanStyle
    val textColor = ColorTokens2.body.spanStyle
    BasicContentRow(
        icon = 2131231184,
        AnnotatedText2 = theCurrentButtonTitle(2132019398, bulletColor)
    )
    VerticalSpace(16.dp)
    BasicContentRow(
        icon = 2131231276,
        AnnotatedText2 = theCurrentButtonTitle(2132019400, textColor)
    )
    VerticalSpace(16.dp)
    BasicContentRow(
        icon = 2131231235,
        AnnotatedText2 = theCurrentButtonTitle(2132019399, textColor)
    )
}

/**
 * Icon and text sit on one row, centred vertically; the text takes whatever width the 40dp badge
 * and the 16dp gap leave.
 */
@Composable
fun BasicContentRow(
    @DrawableRes icon: Int,
    AnnotatedText2: AnnotatedText2
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 20dp icon centred in a 40dp circle on the subtle background colour.
        Box(
            modifier = Modifier.size(40.dp).background(ThemeColors.background.subtle.color, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Decorative only, so it carries no content description; the text beside it carries
            // the meaning.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ThemeColors.content.accent
            )
        }

        HorizontalSpace(16.dp)

        Text(
            text = AnnotatedText2
        )
    }
}
