/*
 * Shows text clipped to two lines with a read-more suffix and an expand link, and toggles to the
 * full text with a collapse link. BLExpandableTextBox holds the state and receives each layout
 * result back through onTextLayout. The first collapsed layout of the full text decides whether
 * truncation is needed and where to cut. Expanded layouts decide whether the collapse link fits
 * beside the last line. TextAndActionButton then overlays the link at the bottom end or stacks it
 * below the text. All state is keyed on text, so new text starts over collapsed and unmeasured.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import unnamed.appClickable as feedbackClickable

@Composable
fun BLExpandableTextBox(text: String) {
    var expanded by remember(text) { mutableStateOf(false) }
    var needsTruncation by remember(text) { mutableStateOf(false) }
    var truncatedText by remember(text) { mutableStateOf<TextLayoutResult?>(null) }
    // True means the link may be drawn over the last line of text, and false means it goes on its
    // own row below.
    var minimumNumberOfLines by remember(text) { mutableStateOf(true) }
    val expandString = stringResource(R.string.sign_up_forms_link_expand)
    val collapseString = stringResource(R.string.sign_up_forms_link_collapse)
    val readMoreString = stringResource(R.string.registry_view_forms_reserved_about_me_readmore)
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Measured in pixels with the body style, once per collapse string.
    val collapseTextWidth = remember(collapseString) {
        textMeasurer.measure(collapseString, style = AppTypography.body).size.width
    }
    // Room the collapse link needs after the last line of the expanded text.
    val linkHeight = collapseTextWidth + with(density) { 12.dp.toPx() }

    // Cuts only while collapsed, after a stored layout has shown overflow. Until then, the full
    // text is laid out so it can be measured.
    val displayText = if (!expanded && needsTruncation && truncatedText != null) {
        truncatedText?.let { truncatedTextResult ->
            val regularTextLayout = truncatedTextResult.multiParagraph
            val numberOfLines = regularTextLayout.lineCount

            // With fewer than two lines there is nothing to cut.
            if (numberOfLines < 2) {
                text
            } else {
                // Cut the second line short so the read-more suffix and the expand link fit on it.
                val lastLineEnd = regularTextLayout.getLineEnd(1, true)
                // Reserves room for both suffixes plus one character. For example, if the second
                // line ends at 120 and each string is 9 characters long, the cut falls at 101.
                val lastLineSafeEnd = lastLineEnd - (readMoreString.length + expandString.length + 1)
                val lastLineStart = truncatedTextResult.getLineStart(1)
                val lastLineTrimmedEnd = regularTextLayout.getLineEnd(1, true)

                // An empty range on the second line also counts as blank.
                val lastLineTextOnlyWhitespace = if (lastLineStart < lastLineTrimmedEnd) {
                    text.substring(lastLineStart, minOf(lastLineTrimmedEnd, text.length)).isBlank()
                } else {
                    true
                }

                val safeCut =
                    if (lastLineSafeEnd <= 0 || lastLineTextOnlyWhitespace) {
                        regularTextLayout.getLineEnd(0, true).coerceAtLeast(0)
                    } else {
                        lastLineSafeEnd
                    }

                "${text.take(safeCut)}$readMoreString"
            }
        } ?: text
    } else {
        text
    }

    val revealExpandableTextBox = { layoutResult: TextLayoutResult ->
        if (!expanded) {
            // Keep the first collapsed layout of the full text to decide on truncation.
            if (truncatedText == null) {
                // Only the first collapsed layout is kept. Later layouts of the already shortened
                // text are ignored until a click clears it. Overflow is judged against the
                // two-line limit.
                truncatedText = layoutResult
                needsTruncation = layoutResult.hasVisualOverflow
            }
        } else {
            // The collapse link stays on the last line only if it fits there.
            val lastLine = layoutResult.lineCount - 1
            // Compares the free space right of the last line with the link width. For example, a
            // width of 300 with a line ending at 200 leaves 100, which is at least 84, so the link
            // is overlaid.
            minimumNumberOfLines = layoutResult.size.width - layoutResult.getLineRight(lastLine) >= linkHeight
        }
    }

    // A click clears the stored layout so the collapsed text is measured again from scratch. It
    // also resets the overlay flag, which the next expanded layout then recomputes.
    TextAndActionButton(
        expanded = expanded,
        minimumNumberOfLines = minimumNumberOfLines,
        needsTruncation = needsTruncation,
        collapseString = collapseString,
        expandString = expandString,
        text = displayText,
        onTextLayout = revealExpandableTextBox,
        onClick = {
            expanded = !expanded
            truncatedText = null
            minimumNumberOfLines = true
        },
    )
}

@Composable
fun TextAndActionButton(
    expanded: Boolean,
    minimumNumberOfLines: Boolean,
    needsTruncation: Boolean,
    collapseString: String,
    expandString: String,
    text: String,
    onTextLayout: (TextLayoutResult) -> Unit,
    onClick: () -> Unit,
) {
    // The link goes below the text only when expanded and the link does not fit on the last line.
    val overlayLink = !(expanded && !minimumNumberOfLines)
    // While collapsed, the expand link appears only if the text overflowed.
    val showLink = needsTruncation || expanded
    val linkText = if (expanded) collapseString else expandString
    if (overlayLink) {
        // Link drawn over the bottom end of the text.
        Box(modifier = Modifier.fillMaxWidth()) {
            ExpandableMainText(
                text = text,
                expanded = expanded,
                onTextLayout = onTextLayout,
            )

            if (showLink) {
                ExpandableActionButton(
                    text = linkText,
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.BottomEnd),
                )
            }
        }
    } else {
        // Link placed below the text.
        Column(modifier = Modifier.fillMaxWidth()) {
            // This branch is reached only when expanded, so the text is always unlimited here.
            ExpandableMainText(
                text = text,
                expanded = true,
                onTextLayout = onTextLayout,
            )

            // Always shown, because this branch implies the expanded state.
            ExpandableActionButton(
                text = linkText,
                onClick = onClick,
                modifier = Modifier.align(Alignment.End),
            )
        }
    }
}

@Composable
fun ExpandableActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    // The Button role lets accessibility services announce the link as an action.
    val linkTextStyle = AppTypography.body.copy(color = AppColors.text.primary)
    Text(
        text = text,
        modifier = modifier
            .semantics(mergeDescendants = false) { role = Role.Button }
            .feedbackClickable(onClick = { onClick() }),
        style = linkTextStyle,
    )
}

@Composable
fun ExpandableMainText(
    text: String,
    expanded: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
    modifier: Modifier = Modifier
) {
        // Visible overflow means no ellipsis is drawn; the read-more suffix is added to the string
        // instead. Collapsed text is capped at two lines, which matches the two lines the cut
        // logic inspects.
        Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            overflow = TextOverflow.Visible,
            maxLines = if (expanded) Int.MAX_VALUE else 2,
            onTextLayout = onTextLayout,
            style = AppTypography.body.withColor(AppColors.text.primary)
        )
}
