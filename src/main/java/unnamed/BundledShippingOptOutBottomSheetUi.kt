/*
 * Lays out a bottom sheet for opting out of bundled shipping: an end-aligned close button, a
 * title, and one of two message layouts chosen by windDownMessaging. Below these it places a
 * primary and a secondary full-width button. Each message layout is a stack of icon-and-text rows
 * separated by fixed spacers. The close icon and the secondary button both call onClose.
 */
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
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

@Composable
fun BundledShippingOptOutBottomSheetUi(
    windDownMessaging: Boolean,
    onClose: () -> Unit,
    onConfirmOptOut: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.End),
            content = { Icon(Icons.Filled.Close, contentDescription = null) }
        )
        // The 16 dp horizontal padding applies to the title, the messaging and the buttons, but
        // not to the close icon above them.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.bundled_shipping_opt_out_bottom_sheet_ui_text),
                style = AppTypography.title
            )

            // When windDownMessaging is true, the sheet shows a banner plus three rows. Otherwise
            // it shows the two legacy rows.
            if (windDownMessaging) {
                WindDownMessaging()
            } else {
                LegacyMessaging()
            }

            OptOutButtons(onConfirmOptOut, onClose)
        }
    }
}

@Composable
fun OptOutButtons(onConfirmOptOut: () -> Unit, onClose: () -> Unit) {
    Spacer(Modifier.height(24.dp))
    // Only this primary button calls onConfirmOptOut. Every other action in the sheet dismisses
    // through onClose.
    AppButton(
        stringResource(R.string.bundled_shipping_opt_out_bottom_sheet_ui),
        { onConfirmOptOut() },
        Modifier.fillMaxWidth(),
        ButtonStyle.Primary,
    )
    Spacer(Modifier.height(12.dp))
    // This button is labelled with confirm_label but calls onClose, not onConfirmOptOut.
    AppButton(
        stringResource(R.string.confirm_label),
        { onClose() },
        Modifier.fillMaxWidth(),
        ButtonStyle.Secondary,
    )
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
fun LegacyMessaging() {
    Spacer(Modifier.height(24.dp))
    BasicContentRow(
        icon = R.drawable.three_arg_dispatcher_icon,
        AnnotatedString = AnnotatedString(stringResource(R.string.annotated_text))
    )
    Spacer(Modifier.height(24.dp))
    // The text of this row joins two string resources with a single space between them.
    BasicContentRow(
        icon = R.drawable.shipping_overlay_presenter_icon_025c,
        AnnotatedString = AnnotatedString(stringResource(R.string.bundled_shipping_opt_out_bottom_sheet_ui_08f6) + " " + stringResource(R.string.bundled_shipping_opt_out_bottom_sheet_ui_08f5))
    )
}

@Composable
fun WindDownMessaging() {
    Spacer(Modifier.height(12.dp))
    // The banner uses the same secondary background colour that BasicContentRow uses for its icon
    // circles.
    renderBannerUltraCompactOutlined(
        text = stringResource(R.string.bundled_shipping_opt_out_bottom_sheet_ui_title),
        leadingIcon = { Icon(Icons.Filled.Info, contentDescription = null) },
        backgroundColor = AppColors.background.secondary
    )
    Spacer(Modifier.height(16.dp))
    BasicContentRow(
        icon = R.drawable.three_arg_dispatcher_icon,
        AnnotatedString = AnnotatedString(stringResource(R.string.annotated_text_08c6))
    )
    Spacer(Modifier.height(16.dp))
    BasicContentRow(
        icon = R.drawable.bundled_shipping_opt_out_bottom_sheet_ui_icon_022c,
        AnnotatedString = AnnotatedString(stringResource(R.string.annotated_text_08c8))
    )
    Spacer(Modifier.height(16.dp))
    BasicContentRow(
        icon = R.drawable.bundled_shipping_opt_out_bottom_sheet_ui_icon,
        AnnotatedString = AnnotatedString(stringResource(R.string.annotated_text_08c7))
    )
}

@Composable
fun BasicContentRow(
    @DrawableRes icon: Int,
    AnnotatedString: AnnotatedString
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(40.dp).background(AppColors.background.secondary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.text.link
            )
        }

        Spacer(Modifier.width(16.dp))

        Text(
            text = AnnotatedString
        )
    }
}
