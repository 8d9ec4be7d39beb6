/*
 * Builds selectable rows with a checkbox or radio control. Both entry points pass their control as
 * leading content into SelectorRowLayout, which makes the whole column clickable and sets selected
 * and disabled semantics. The layout puts the control and an optional badge on one row, then an
 * indented column holding the optional description and trailing content.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A click anywhere on the row sends !checked to onCheckedChange, so the caller must feed the new
 * value back through checked for the box to change.
 */
@Composable
public fun CheckboxSelectorRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: AnnotatedString? = null,
    rowStyle: SelectorRowStyle = SelectorRowStyle.Default,
    emphasis: SelectorEmphasis = SelectorEmphasis.SECONDARY,
    trailingContent: @Composable () -> Unit = {},
    labelTextStyle: TextStyle = baseTextStyle().copy(fontWeight = FontWeight.SemiBold),
) {
    SelectorRowLayout(
        leadingContent = {
            CheckboxRowContent(
                checked = checked,
                onCheckedChange = onCheckedChange,
                label = label,
                rowStyle = rowStyle,
                emphasis = emphasis,
                labelTextStyle = labelTextStyle,
            )
        },
        checked = checked,
        modifier = modifier,
        description = description,
        rowStyle = rowStyle,
        badgeText = null,
        trailingContent = trailingContent,
        onClick = { onCheckedChange(!checked) },
    )
}

/**
 * Selection state comes from the caller; when enabled is false, onClick becomes null, which
 * SelectorRowLayout marks as disabled.
 */
@Composable
internal fun RadioButtonSelectorRow(
    label: String,
    checked: Boolean,
    modifier: Modifier,
    description: AnnotatedString? = null,
    rowStyle: SelectorRowStyle = SelectorRowStyle.Default,
    emphasis: SelectorEmphasis = SelectorEmphasis.SECONDARY,
    badgeText: String? = null,
    enabled: Boolean = true,
    trailingContent: @Composable () -> Unit = {},
    onSelect: () -> Unit,
) {
    SelectorRowLayout(
        leadingContent = {
            RadioRowContent(
                label = label,
                checked = checked,
                rowStyle = rowStyle,
                emphasis = emphasis,
                enabled = enabled,
            )
        },
        checked = checked,
        modifier = modifier,
        description = description,
        rowStyle = rowStyle,
        badgeText = badgeText,
        trailingContent = trailingContent,
        onClick = onSelect.takeIf { enabled },
    )
}

@Composable
internal fun SelectorRowLayout(
    leadingContent: @Composable () -> Unit,
    checked: Boolean,
    modifier: Modifier,
    description: AnnotatedString?,
    rowStyle: SelectorRowStyle,
    badgeText: String?,
    trailingContent: @Composable () -> Unit,
    onClick: (() -> Unit)?,
) {
    // The caller's modifier is chained after selectorClickable, so it applies inside it; selected
    // always mirrors checked.
    Column(
        modifier = Modifier
            .selectorClickable(
                onClick = onClick,
                semantics = {
                    selected = checked
                    if (onClick == null) disabled()
                },
            )
            .then(modifier),
    ) {
        // SpaceBetween pushes the badge, when present, to the far end of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingContent()
            if (badgeText != null) {
                BLBadge(
                    text = badgeText,
                    style = BadgeStyle.StatusEggplant,
                    size = BadgeSize.Large,
                )
            }
        }
        // Description and trailing content line up with the label, past the leading control.
        Column(modifier = Modifier.padding(start = rowStyle.controlSize + 8.dp)) {
            // The spacer is added only with a description, so rows without one get no gap above
            // the trailing content.
            if (description != null) {
                VerticalSpacer(4.dp)
                // Font size and line height come from rowStyle, so the description scales with the
                // row style.
                Text(
                    text = description,
                    color = AppColors.text.secondary,
                    style = baseTextStyle().copy(
                        fontSize = rowStyle.descriptionFontSize,
                        lineHeight = rowStyle.descriptionLineHeight,
                    ),
                )
            }
            // Trailing content is always composed, even when empty, below any description.
            trailingContent()
        }
    }
}
