/*
 * Draws app-styled snackbars in Compose from SnackbarData and defines sample visuals keyed by a
 * description. BLSnackbarHost gives each shown snackbar to BLSnackbar, which wraps SnackbarLayout
 * in a shadow layout; SnackbarLayout places an optional icon, the text column, the action and a
 * dismiss icon. Each composable casts snackbar.visuals to BLSnackbarVisuals on its own, and falls
 * back to the standard message and actionLabel when the cast gives null. The actionOnNewLine flag
 * is checked in both the row and the column, so the action is drawn in at most one of them.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.BLSnackbarVisuals.SnackbarAction.ButtonAction
import unnamed.BLSnackbarVisuals.SnackbarAction.TextAction
import retrofit2.http.Path

/**
 * Plain material visuals. Only the message, actionLabel and withDismissAction apply to these;
 * icon, title, eyebrow and new-line placement need BLSnackbarVisuals.
 */
val basicSnackbars = mapOf(
  "with only text" to BasicSnackbarVisuals(
    message = "Basic snackbar with only text"
  ),
  "with wrapping text" to BasicSnackbarVisuals(
    message = "Basic snackbar with long text that we expect to wrap to multiple lines"
  ),

  "with action" to BasicSnackbarVisuals(
    message = "Basic snackbar with action",
    actionLabel = "Got it!"
  ),
  "with action and wrapping text" to BasicSnackbarVisuals(
    message = "Basic snackbar with action and long text that we expect to wrap to multiple lines",
    actionLabel = "Got it!"
  ),

  "with dismiss" to BasicSnackbarVisuals(
    message = "Basic snackbar with dismiss",
    withDismissAction = true
  ),

  "with action and dismiss" to BasicSnackbarVisuals(
    message = "Basic snackbar with action and dismiss",
    actionLabel = "Got it!",
    withDismissAction = true
  ),
)

/**
 * Variations of the text column. "with eyebrow" has a null annotatedMessage, so its column holds
 * only the eyebrow and the title, with no 4dp gap after the title.
 */
val contentSnackbars = mapOf(
  "with only text" to BLSnackbarVisuals(
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar without any custom visuals ", null, null)
  ),
  "with underlined text" to BLSnackbarVisuals(
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with a section of underlined text", "underlined text", {})
  ),
  "with wrapping text" to BLSnackbarVisuals(
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with long text that we expect to wrap to multiple lines", null, null)
  ),

  "with eyebrow" to BLSnackbarVisuals(
    annotatedMessage = null,
    title = "This is a title!",
    eyebrow = "This is an eyebrow"
  ),

  "with title" to BLSnackbarVisuals(
    title = "This is a title!",
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with a title", null, null)
  ),

  "with eyebrow, title, and body" to BLSnackbarVisuals(
    eyebrow = "This is an eyebrow",
    title = "This is a title!",
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with a eyebrow and title", null, null)
  )
)

/**
 * Each icon lambda must apply the modifier it receives, because that modifier carries
 * SnackbarIcon's 32dp size and row alignment.
 */
val iconSnackbars = mapOf(
  "with icon" to BLSnackbarVisuals(
    icon = { modifier -> BLIcons.Close(modifier = modifier, tint = AppColors.text.primary) },
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with icon", null, null)
  ),
  "with icon and wrapping text" to BLSnackbarVisuals(
    icon = { modifier -> BLIcons.Close(modifier = modifier, tint = AppColors.text.primary) },
    annotatedMessage = StyledTextBuilder.buildStyledText((
      "BLSnackbar with icon and very long text that will wrap to multiple lines and the icon " +
        "will stay centered vertically"
      ), null, null)
  ),
)

/**
 * Covers both action kinds, the dismiss icon and their combinations. The last entry sets
 * actionOnNewLine so its long label goes under the text instead of sharing the row.
 */
val actionSnackbars = mapOf(
  "with action button" to BLSnackbarVisuals(
    action = ButtonAction("Got it!") {},
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with action button", null, null)
  ),

  "with text action button" to BLSnackbarVisuals(
    action = TextAction("Got it!") {},
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with text button", null, null)
  ),

  "with dismiss" to BLSnackbarVisuals(
    withDismissAction = true,
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with dismiss", null, null)
  ),

  "with many elements" to BLSnackbarVisuals(
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with many elements", null, null),
    action = TextAction("Undo") {},
    withDismissAction = true,
    icon = { modifier -> BLIcons.Close(modifier = modifier, tint = AppColors.text.primary) }
  ),

  "with title and many elements" to BLSnackbarVisuals(
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with a title and other elements", null, null),
    action = ButtonAction("Done") {},
    title = "Snackbar title",
  ),

  "with title, eyebrow, and action" to BLSnackbarVisuals(
    annotatedMessage = null,
    action = ButtonAction(label = "Done") {},
    title = "Snackbar title",
    eyebrow = "Eyebrow"
  ),

  "with all elements" to BLSnackbarVisuals(
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with all elements, including a top-aligned icon", null, null),
    title = "Snackbar title",
    icon = { modifier -> BLIcons.Close(modifier = modifier, tint = AppColors.text.primary) },
    action = TextAction("OK") {},
    withDismissAction = false
  ),

  "with action on new line" to BLSnackbarVisuals(
    annotatedMessage = StyledTextBuilder.buildStyledText("BLSnackbar with all elements and action on new line", null, null),
    icon = { modifier -> BLIcons.Close(modifier = modifier, tint = AppColors.text.primary) },
    title = "Snackbar title",
    action = TextAction("Long button that needs a new line") {},
    actionOnNewLine = true,
    withDismissAction = false
  )
)

/**
 * With Map plus, a right-hand entry replaces a left-hand one that has the same key. These three
 * maps share no keys, so all 16 entries remain, in content, icon, action order.
 */
val snackbars = contentSnackbars + iconSnackbars + actionSnackbars

@Composable
fun BLSnackbar(snackbarData: SnackbarData) {
    // This outer 16dp inset on start, end and bottom is added to SnackbarLayout's default
    // contentPadding, which pads again inside it.
    TransparentShadowLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        shape = AppShapes.medium
    ) {
        SnackbarLayout(snackbar = snackbarData)
    }
}

@Composable
fun BLSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    // The material host shows hostState's current snackbar and draws it with BLSnackbar. Callers
    // need to pass BLSnackbarVisuals to showSnackbar to get the icon, title and custom action.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = { data -> BLSnackbar(data) }
    )
}

/**
 * Layout for a Snackbar: optional icon, text column, action and dismiss button.
 * @see BLSnackbar
 */
@Composable
fun SnackbarLayout(
    snackbar: SnackbarData,
    contentPadding: PaddingValues = PaddingValues(
        start = 16.dp,
        end = 16.dp,
        bottom = 16.dp
    )
) {
    // The padding comes before the backgrounds, so both are drawn inside the inset. The surface
    // color is drawn over the background color in the same shape.
    val layoutModifier = Modifier
        .padding(contentPadding)
        .background(AppColors.background.primary, shape = AppShapes.medium)
        .background(AppColors.surface.primary, shape = AppShapes.medium)

    // The Box lets the dismiss icon, drawn after the Row, sit over its top-end corner.
    Box(layoutModifier) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is null for plain visuals, so icon, title and action settings are read only
            // from BLSnackbarVisuals.
            val visuals = (snackbar.visuals as? BLSnackbarVisuals)
            val icon = visuals?.icon
            if (icon != null) {
                // A blank title counts as no title here. The column only tests for null, so a
                // title of "  " top-aligns the column but centers the icon.
                SnackbarIcon(icon = icon, hasTitle = !visuals?.title.isNullOrBlank())
            }
            SnackbarColumnContent(snackbar)
            // The action sits in the row unless the visuals place it below the text
            if (visuals?.actionOnNewLine != true &&
                (visuals?.action != null || snackbar.visuals.actionLabel != null)
            ) {
                // This 12dp gap separates the weighted text column from the action at the row's
                // end.
                Spacer(Modifier.width(12.dp))
                SnackbarAction(snackbar = snackbar)
            }
        }
        // withDismissAction belongs to the base visuals, so both kinds of visuals can show the
        // dismiss icon.
        if (snackbar.visuals.withDismissAction) {
            SnackbarDismiss(snackbar = snackbar)
        }
    }
}

@Composable
fun RowScope.SnackbarIcon(
    icon: @Composable (Modifier) -> Unit,
    hasTitle: Boolean
) {
    // The icon is top-aligned when there is a title, so it lines up with the first line and does
    // not float in a taller column. Without a title it is centered vertically.
    icon(
        Modifier
            .size(32.dp)
            .align(if (hasTitle) Alignment.Top else Alignment.CenterVertically)
    )
    Spacer(modifier = Modifier.width(12.dp))
}

@Composable
fun RowScope.SnackbarColumnContent(
    snackbar: SnackbarData
) {
    val blSnackbar = (snackbar.visuals as? BLSnackbarVisuals)
    // Plain visuals are turned into a message-only SnackbarTextData by styling their message with
    // buildStyledText and setting no title or eyebrow.
    val data = blSnackbar?.let {
        SnackbarTextData(
            annotatedMessage = it.annotatedMessage,
            title = it.title,
            eyebrow = it.eyebrow
        )
    } ?: SnackbarTextData(
        annotatedMessage = StyledTextBuilder.buildStyledText(snackbar.visuals.message, null, null),
        title = null,
        eyebrow = null
    )

    // A weight of 1f with fill makes the column take all the width left after the icon and action.
    // Long text then wraps inside it and does not push the action out of the row.
    Column(
        modifier = Modifier
            .weight(weight = 1f, fill = true)
            .align(alignment = if (data.title != null) Alignment.Top else Alignment.CenterVertically),
        content = {
            data.eyebrow?.let { eyebrow ->
                Text(
                    text = eyebrow,
                    color = AppColors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.bodySmall.copy(fontWeight = FontWeight.Medium)
                )
                // The 2dp gap is added only when a title follows the eyebrow. An eyebrow on its
                // own gets no trailing space.
                if (data.title != null) {
                    VerticalSpacer(2.dp)
                }
            }

            data.title?.let { title ->
                Text(
                    text = title,
                    color = AppColors.text.primary,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.bodyMedium.bold()
                )

                // The 4dp gap before the body is added only when a body exists. This keeps a
                // title-only layout from ending in empty space.
                if (data.annotatedMessage != null) {
                    Spacer(Modifier.height(4.dp))
                }
            }

            data.annotatedMessage?.let { annotatedMessage ->
                Text(
                    text = annotatedMessage,
                    overflow = TextOverflow.Ellipsis
                )
            }

            if (blSnackbar?.actionOnNewLine == true) {
                // This is the new-line placement. The row's check skips the action when this flag
                // is true, so the action is drawn only here.
                VerticalSpacer(8.dp)
                SnackbarAction(snackbar = snackbar)
            }
        }
    )
}

/**
 * A 16dp close icon is pinned to the top-end corner, 6dp in from the edges. A click calls dismiss,
 * which ends showSnackbar with a Dismissed result.
 */
@Composable
fun BoxScope.SnackbarDismiss(
    snackbar: SnackbarData
) = BLIcons.Close(
    modifier = Modifier
        .padding(top = 6.dp, end = 6.dp)
        .size(16.dp)
        .align(Alignment.TopEnd)
        .clickable { snackbar.dismiss() },
    tint = AppColors.text.primary
)

@Composable
fun SnackbarAction(snackbar: SnackbarData) {
    val blSnackbar = (snackbar.visuals as? BLSnackbarVisuals)
    val action = blSnackbar?.action

    // When the action is present, ButtonAction draws a small primary button and TextAction draws
    // underlined medium-weight text. Each one calls its onClick when clicked.
    if (action != null) {
        when (action) {
            is ButtonAction -> BLButton(
                text = action.label,
                size = ButtonSize.Small,
                style = ButtonStyle.Primary,
                onClick = { action.onClick() }
            )

            is TextAction -> Text(
                text = action.label,
                modifier = Modifier.clickable { action.onClick() },
                style = AppTypography.bodySmall.copy(fontWeight = FontWeight.Medium).withColor(AppColors.text.primary).copy(textDecoration = TextDecoration.Underline)
            )
        }
    } else {
        // For plain visuals the actionLabel becomes a small primary button whose click calls
        // performAction, ending showSnackbar with ActionPerformed. A null label draws nothing,
        // which can happen on the new-line path.
        snackbar.visuals.actionLabel?.let { label ->
            BLButton(
                text = label,
                size = ButtonSize.Small,
                style = ButtonStyle.Primary,
                onClick = { snackbar.performAction() }
            )
        }
    }
}
