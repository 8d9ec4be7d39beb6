package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Text style selector rows start from.
 */
fun baseTextStyle(): TextStyle = AppTypography.body

/**
 * The whole row is one tap target and one accessibility node; with a null [onClick] it is not
 * clickable.
 */
fun Modifier.selectorClickable(
    onClick: (() -> Unit)?,
    semantics: SemanticsPropertyReceiver.() -> Unit,
): Modifier {
    val clickable = if (onClick != null) clickable(onClick = onClick) else this
    return clickable.semantics(mergeDescendants = true, properties = semantics)
}

/**
 * Radio button and label of a selector row. The button takes no clicks of its own: the row
 * handles them.
 */
@Composable
fun RadioRowContent(
    label: String,
    checked: Boolean,
    rowStyle: SelectorRowStyle,
    emphasis: SelectorEmphasis,
    enabled: Boolean,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RadioButton(
            selected = checked,
            onClick = null,
            modifier = Modifier.size(rowStyle.controlSize),
            enabled = enabled,
        )
        HorizontalSpacer(8.dp)
        Text(
            text = label,
            style = baseTextStyle().copy(fontSize = rowStyle.labelFontSize, fontWeight = emphasis.labelWeight),
        )
    }
}

/**
 * Checkbox and label of a selector row; the checkbox reports its own clicks too.
 */
@Composable
fun CheckboxRowContent(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    rowStyle: SelectorRowStyle,
    emphasis: SelectorEmphasis,
    labelTextStyle: TextStyle,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.size(rowStyle.controlSize),
        )
        HorizontalSpacer(8.dp)
        Text(
            text = label,
            style = labelTextStyle.copy(fontSize = rowStyle.labelFontSize, fontWeight = labelTextStyle.fontWeight ?: emphasis.labelWeight),
        )
    }
}

/** The whole row takes [onClick]. */
fun Modifier.clickableRow(onClick: () -> Unit): Modifier = selectorClickable(onClick) {}

/** A radio button and its label as one row; [modifier] takes the row's clicks. */
@Composable
fun RadioButtonRow(label: String, modifier: Modifier, selected: Boolean) = Row(modifier) {
    RadioRowContent(label, selected, SelectorRowStyle.Default, SelectorEmphasis.SECONDARY, enabled = true)
}
