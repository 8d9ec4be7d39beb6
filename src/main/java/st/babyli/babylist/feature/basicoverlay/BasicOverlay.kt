/*
 * Draws a basic overlay inside a Material 3 modal bottom sheet. The caller owns the sheet state
 * and supplies one dismiss callback, which the wrapper passes straight to the content. The content
 * reads a BasicOverlayScreen from top to bottom: the back icon, the title, the body, an optional
 * link, and then a full-width call-to-action button. Both the icon button and the call-to-action
 * call the same dismiss callback, so either one simply closes the overlay.
 */
package st.babyli.babylist.feature.basicoverlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.ButtonSize
import unnamed.ButtonVariant
import unnamed.SheetColors
import unnamed.TextColors
import unnamed.annotatedStringWithUrl
import unnamed.bold
import unnamed.withColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicOverlayModalBottomSheet(
    screen: BasicOverlayScreen,
    sheetState: androidx.compose.material3.SheetState,
    onDismiss: () -> Unit
) {
    // onDismissRequest receives the same callback as the buttons inside the sheet, so a dismissal
    // from the sheet itself follows the same path as tapping a button.
    ModalBottomSheet(onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = SheetColors.container) {
        BasicOverlayContent(onDismiss, screen)
    }
}

@Composable
fun BasicOverlayContent(onDismiss: () -> Unit, screen: BasicOverlayScreen) {
    // Vertical scrolling keeps the call-to-action reachable when a long body is taller than the
    // sheet.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding is set on the top and end only, so the icon sits flush with the start edge.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.Start).padding(
                start = 0.dp,
                top = 4.dp,
                end = 4.dp,
                bottom = 0.dp,
            )
        ) {
            // Draws whichever BackIcon the screen carries, which is Close unless the screen sets
            // another.
            screen.backIcon.render()
        }

        Column(
            modifier = Modifier.padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp,
                bottom = 0.dp,
            ),
        ) {
            Text(
                text = screen.title.asString(),
                color = TextColors.heading,
                style = AppTypography.title.bold()
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = screen.body.asString(),
                style = AppTypography.body.withColor(TextColors.body)
            )
            // The spacer and the link are added only when the screen has a linkButton, so a null
            // linkButton leaves no extra gap before the button.
            screen.linkButton?.let {
                Spacer(modifier = Modifier.height(8.dp))
                // text and linkText are read from the same resource, so the link and
                // annotationText arguments always hold the same string, and the url goes in as the
                // annotation tag.
                val text = stringResource(it.textResId)
                val linkText = stringResource(it.textResId)
                val link = annotatedStringWithUrl(
                    link = text,
                    annotationText = linkText,
                    annotationTag = it.url,
                    baseStyle = AppTypography.body.toSpanStyle(),
                    annotatedStringSpanStyle = AppTypography.link.bold().copy(color = TextColors.link).toSpanStyle(),
                )
                Text(link)
            }
            Spacer(modifier = Modifier.height(32.dp))
            // The call-to-action has no action of its own beyond dismissing the overlay.
            AppButton(
                text = screen.ctaText.asString(),
                style = ButtonVariant.Primary,
                size = ButtonSize.Large,
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
