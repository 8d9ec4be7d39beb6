/*
 * Draws a dismissible rounded notice and defines the two kinds of button it can hold. Callout puts
 * its text and buttons in a column that shares a row with a close icon, and draws each
 * CalloutButton of the given list in list order, a Filled one as a BLButton and a Link as a
 * BLTextButton. It keeps no state of its own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A callout's button: a filled button in a [ButtonStyle], or a text link. */
sealed interface CalloutButton {
    val text: String
    val onClick: () -> Unit

    /**
     * Only a Filled button carries a ButtonStyle, which BLButton draws it in; a Link is always
     * drawn as a text button.
     */
    data class Filled(override val text: String, override val onClick: () -> Unit, val style: ButtonStyle) : CalloutButton

    data class Link(override val text: String, override val onClick: () -> Unit) : CalloutButton
}

/**
 * A rounded notice on [backgroundColor]: an optional [title], the [body], its [actions] in a row
 * and a close button that calls [onDismiss].
 */
@Composable
fun Callout(
    body: String,
    title: String?,
    backgroundColor: Color,
    actions: List<CalloutButton>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The weight gives the column all the width the close icon leaves, so the icon keeps its
        // place at the end of the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null title draws nothing here, so the body becomes the first line.
            title?.let { Text(it, style = AppTypography.bodyBold) }
            Text(body, style = AppTypography.body)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                actions.forEach { action ->
                    when (action) {
                        is CalloutButton.Filled -> BLButton(text = action.text, onClick = action.onClick, style = action.style)
                        is CalloutButton.Link -> BLTextButton(text = action.text, onClick = action.onClick)
                    }
                }
            }
        }
        // The close button only calls onDismiss; hiding the callout is left to the caller.
        IconButton(onClick = onDismiss) { BLIcons.Close() }
    }
}
