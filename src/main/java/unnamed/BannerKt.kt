/*
 * Draws Compose banners and callouts: a text block with an optional label, an optional leading
 * icon, optional actions and an optional dismiss icon. renderBanner holds the shared layout, and
 * the variant functions only choose a body style, a body modifier and whether actions sit beside
 * the text or under it. Among the variants here, only renderCallout stacks its actions.
 * renderCallout adds an "inline_icon" placeholder to plain text, and renderBodyText maps that same
 * key to the icon from BannerIconSpec, so the two keys must stay equal. BannerAction and
 * BannerIconSpec are the data the callers pass in to describe actions and the inline icon.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import retrofit2.http.Body

/**
 * Lays out one banner as a Box around a Row of the leading icon, a weighted text column and, in
 * side mode, one trailing action. The default bodyModifier fills the Row with backgroundColor; the
 * outlined variants replace it, so they draw a border instead of a fill.
 */
@Composable
fun renderBanner(
    modifier: Modifier,

    sequence: CharSequence,
    titleStyle: TextStyle,

    label: String?,
    labelStyle: TextStyle,

    leadingIcon: (@Composable RowScope.() -> Unit)?,
    contentPadding: PaddingValues,
    backgroundColor: Color,

    bodyModifier: Modifier = Modifier.background(backgroundColor, RectangleShape),
    showStacked: Boolean = false,

    actions: List<BannerAction>,

    actionModifier: Modifier = Modifier,
    iconSpec: BannerIconSpec? = null,
    onDismiss: (() -> Unit)? = null
) {
    // The Box exists so the dismiss icon can be placed over the Row, at its top end corner,
    // through BoxScope.align.
    Box(modifier = modifier) {
        // Padding comes after bodyModifier, so the default background also covers the padded area.
        // The 16dp end padding equals the dismiss icon's width.
        Row(
            modifier = bodyModifier
                .padding(contentPadding)
                // Keeps the content clear of the dismiss button in the top end corner.
                .padding(end = if (onDismiss != null) 16.dp else 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingIcon != null) {
                leadingIcon()
                Spacer(modifier = Modifier.width(12.dp))
            }

            // True only for exactly one TextAction. For example, [TextAction] gives true and drops
            // the 8dp gap below, while [ButtonAction] or two TextActions give false and keep it.
            val singleFullWidthAction =
                actions.size == 1 && actions.firstOrNull() is BannerAction.TextAction

            // weight(1f) lets the column take whatever width is left after the leading icon and
            // the trailing action, so long text wraps instead of pushing the action out.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                if (label != null) {
                    Text(
                        text = label,
                        style = labelStyle
                    )
                    Spacer(Modifier.height(4.dp))
                }

                renderBodyText(
                    sequence = sequence,
                    style = titleStyle,
                    iconSpec = iconSpec,
                )

                // In stacked mode every action goes in one row under the text, with
                // fillAvailableWidth = true. Each action, the last included, is followed by a 16dp
                // spacer.
                if (showStacked) {
                    if (actions.isNotEmpty()) {
                        if (!singleFullWidthAction) {
                            Spacer(
                                modifier = Modifier.height(8.dp)
                            )
                        }

                        Row {
                            actions.forEach { action ->
                                renderBannerAction(
                                    action = action,
                                    fillAvailableWidth = true,
                                    buttonModifier = actionModifier
                                )
                                Spacer(
                                    modifier = Modifier.width(16.dp)
                                )
                            }
                        }
                    }
                }
            }

            // In side mode only the first action is drawn, and any further actions in the list are
            // ignored. A 16dp gap comes before it only for a ButtonAction, so a TextAction sits
            // right against the text column.
            if (!showStacked) {
                val singleAction = actions.firstOrNull()
                if (singleAction != null) {
                    if (singleAction is BannerAction.ButtonAction) {
                        Spacer(
                            modifier = Modifier.width(16.dp)
                        )
                    }

                    renderBannerAction(
                        action = singleAction,
                        fillAvailableWidth = false,
                        buttonModifier = actionModifier
                    )
                }
            }
        }

        // Declared after the Row, so the dismiss icon is drawn on top of the banner content.
        if (onDismiss != null) {
            renderDismissButton(onDismiss = onDismiss)
        }
    }
}

/**
 * Draws one action. fillAvailableWidth only matters for a TextAction, where it decides the
 * horizontal offset. A ButtonAction gets buttonModifier unchanged.
 */
@Composable
fun renderBannerAction(
    action: BannerAction,
    fillAvailableWidth: Boolean,
    buttonModifier: Modifier
) {
    when (action) {
        is BannerAction.ButtonAction -> {
            AppButton(
                text = action.text,
                onClick = action.onClick,
                modifier = buttonModifier,
                style = action.style,
                size = action.size,
                leadingIcon = action.icon
            )
        }

        is BannerAction.TextAction -> {
            // The offset is chained after the caller's modifier. Stacked mode passes true and gets
            // a shift of -12dp to the left; side mode passes false and gets 0dp.
            val leadingInset = buttonModifier.offset(x = if (fillAvailableWidth) (-12).dp else 0.dp)
            BLTextButton(
                text = action.text,
                onClick = action.onClick,
                modifier = leadingInset,
                style = action.style
            )
        }
    }
}

/**
 * A single-line banner with at most one action beside the text. listOfNotNull turns a null action
 * into an empty list, so no action and no spacer are drawn. The body text uses the primary colour
 * when a label is present and the secondary colour otherwise.
 */
@Composable
fun renderBannerCompact(
    modifier: Modifier = Modifier,
    sequence: CharSequence,
    label: String? = null,
    labelStyle: TextStyle = AppTypography.body,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    backgroundColor: Color = AppColors.background.secondary,
    action: BannerAction? = null,
    onDismiss: (() -> Unit)? = null
) {
    val bodyStyle = AppTypography.bodyMedium.copy(
        color = if (label != null) AppColors.text.primary else AppColors.text.secondary
    )
    renderBanner(
        modifier = modifier,
        sequence = sequence,
        titleStyle = bodyStyle,
        label = label,
        labelStyle = labelStyle,
        leadingIcon = leadingIcon,
        contentPadding = contentPadding,
        backgroundColor = backgroundColor,
        showStacked = false,
        actions = listOfNotNull(action),
        onDismiss = onDismiss
    )
}

/**
 * A bordered banner with no fill and no actions, whose whole body can be tapped. The ripple click
 * is enabled only when clickable is non-null. The border uses backgroundColor, and this variant
 * has no dismiss icon.
 */
@Composable
fun renderBannerCompactOutlined(
    modifier: Modifier = Modifier,
    sequence: CharSequence,
    label: String? = null,
    labelStyle: TextStyle = AppTypography.body,
    leadingIcon: (@Composable RowScope.() -> Unit)?,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    backgroundColor: Color,
    clickable: (() -> Unit)?
) {
    val bodyStyle = if (label != null) {
        AppTypography.bodySmall.copy(color = AppColors.text.primary)
    } else {
        AppTypography.bodyMedium.copy(color = AppColors.text.secondary)
    }
    renderBanner(
        modifier = modifier,
        sequence = sequence,
        titleStyle = bodyStyle,
        label = label,
        labelStyle = labelStyle,
        leadingIcon = leadingIcon,
        contentPadding = contentPadding,
        backgroundColor = backgroundColor,
        bodyModifier = Modifier
            .rippleClickable(enabled = clickable != null, onClick = { clickable?.invoke() })
            .border(1.dp, backgroundColor, RectangleShape),
        showStacked = false,
        actions = emptyList()
    )
}

/**
 * Like renderBannerCompact, but it takes a plain String and has no dismiss or inline icon. The
 * default titleStyle reads label, which works because label is declared before it.
 */
@Composable
fun renderBannerUltraCompact(
    modifier: Modifier = Modifier,
    text: String,
    label: String? = null,
    titleStyle: TextStyle = if (label != null) {
        AppTypography.bodySmall.copy(color = AppColors.text.primary)
    } else {
        AppTypography.bodyMedium.copy(color = AppColors.text.secondary)
    },
    labelStyle: TextStyle = AppTypography.bodyMedium.copy(color = AppColors.text.secondary),
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    backgroundColor: Color = AppColors.background.secondary,
    action: BannerAction? = null
) {
    renderBanner(
        modifier = modifier,
        sequence = text,
        label = label,
        titleStyle = titleStyle,
        labelStyle = labelStyle,
        leadingIcon = leadingIcon,
        contentPadding = contentPadding,
        backgroundColor = backgroundColor,
        showStacked = false,
        actions = listOfNotNull(action)
    )
}

/**
 * A bordered, non-clickable banner with no actions. An explicit titleStyle wins; otherwise the
 * style follows the same label rule as the outlined variant above.
 */
@Composable
fun renderBannerUltraCompactOutlined(
    modifier: Modifier = Modifier,
    text: String,
    label: String? = null,
    labelStyle: TextStyle = AppTypography.bodyMedium.copy(color = AppColors.text.secondary),
    titleStyle: TextStyle? = null,
    leadingIcon: (@Composable RowScope.() -> Unit)?,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    backgroundColor: Color
) {
    val bodyStyle = titleStyle ?: if (label != null) {
        AppTypography.bodySmall.copy(color = AppColors.text.primary)
    } else {
        AppTypography.bodyMedium.copy(color = AppColors.text.secondary)
    }
    renderBanner(
        modifier = modifier,
        sequence = text,
        label = label,
        titleStyle = bodyStyle,
        labelStyle = labelStyle,
        leadingIcon = leadingIcon,
        contentPadding = contentPadding,
        backgroundColor = backgroundColor,
        bodyModifier = Modifier.border(1.dp, backgroundColor, RectangleShape),
        showStacked = false,
        actions = emptyList()
    )
}

/**
 * The only variant shown with stacked actions under the text, and the only one here that supports
 * an inline icon. Without a label the body uses the tertiary text colour; with a label it uses the
 * secondary colour.
 */
@Composable
fun renderCallout(
    modifier: Modifier = Modifier,
    sequence: CharSequence,

    label: String? = null,

    labelStyle: TextStyle = AppTypography.body.copy(color = AppColors.text.secondary),
    titleStyle: TextStyle? = null,

    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    backgroundColor: Color = AppColors.background.secondary,
    actions: List<BannerAction> = emptyList(),

    actionModifier: Modifier = Modifier,

    iconSpec: BannerIconSpec? = null,
    onDismiss: (() -> Unit)? = null
) {
    val bodyStyle = titleStyle ?: if (label == null) {
        AppTypography.body.copy(color = AppColors.text.tertiary)
    } else {
        AppTypography.body.copy(color = AppColors.text.secondary)
    }

    // A plain string gets a trailing placeholder for the inline icon.
    val processedSequence = if (iconSpec != null && sequence is String) {
        buildAnnotatedString {
            withStyle(bodyStyle.toSpanStyle()) {
                append(sequence)
                append(" ")
            }
            appendInlineContent("inline_icon")
        }
    } else {
        sequence
    }

    renderBanner(
        modifier = modifier,
        sequence = processedSequence,

        titleStyle = bodyStyle,
        label = label,
        labelStyle = labelStyle,
        leadingIcon = leadingIcon,
        contentPadding = contentPadding,
        backgroundColor = backgroundColor,
        showStacked = true,
        actions = actions,
        actionModifier = actionModifier,

        iconSpec = iconSpec,
        onDismiss = onDismiss
    )
}

/**
 * Picks a Text call from the type of sequence and whether an iconSpec is given. The branches are
 * checked in order, so an AnnotatedString with an iconSpec hits the inline branch before the plain
 * annotated one.
 */
@Composable
fun renderBodyText(
    sequence: CharSequence,
    style: TextStyle,
    iconSpec: BannerIconSpec?,
) {
    when {
        sequence is String && iconSpec == null -> {
            Text(
                text = sequence,
                color = style.color,
                style = style
            )
        }

        // The placeholder size is in TextUnit, so it scales with the text. The map key must match
        // the one appended by renderCallout, or the placeholder stays empty.
        iconSpec != null && sequence is AnnotatedString -> {
            val inlineContent = mapOf(
                "inline_icon" to InlineTextContent(
                    Placeholder(iconSpec.width, iconSpec.height, PlaceholderVerticalAlign.Center)
                ) {
                    iconSpec.Content()
                }
            )
            Text(
                text = sequence,
                inlineContent = inlineContent,
                style = style
            )
        }

        // An AnnotatedString without an iconSpec keeps its own spans and gets no inline content.
        sequence is AnnotatedString -> {
            Text(
                text = sequence,
                style = style
            )
        }

        else -> {
            Text(
                text = sequence.toString(),
                color = style.color,
                style = style
            )
        }
    }
}

/**
 * Draws a 16dp close icon inset 8dp from the top and end of the enclosing Box, and calls onDismiss
 * when it is tapped.
 */
@Composable
fun BoxScope.renderDismissButton(onDismiss: () -> Unit) {
    val dismissColor = AppColors.icon.secondary
    AppIcons.Close(
        modifier = Modifier
            .padding(
                top = 8.dp,
                end = 8.dp,
            )
            .width(16.dp)
            .rippleClickable(onClick = { onDismiss() })
            .align(Alignment.TopEnd),
        tint = dismissColor
    )
}

/** An action of a banner: a button, or a text button under or beside the text. */
sealed interface BannerAction {
    val text: String
    val onClick: () -> Unit

    /**
     * Drawn through AppButton with its style, size and optional leading icon. By default it is a
     * Primary, Small button.
     */
    data class ButtonAction(
        override val text: String,
        override val onClick: () -> Unit,
        val style: ButtonStyle = ButtonStyle.Primary,
        val size: ButtonSize = ButtonSize.Small,
        val icon: (@Composable () -> Unit)? = null,
    ) : BannerAction

    /**
     * Drawn through BLTextButton. In stacked mode it is shifted 12dp to the left, and as the only
     * stacked action it skips the gap above it.
     */
    data class TextAction(
        override val text: String,
        override val onClick: () -> Unit,
        val style: ButtonStyle = ButtonStyle.Tertiary,
    ) : BannerAction
}

/** An icon drawn inline at the end of a banner's text, in a [width] by [height] placeholder. */
class BannerIconSpec(val width: TextUnit, val height: TextUnit, private val icon: @Composable () -> Unit) {
    /**
     * Called from the InlineTextContent lambda in renderBodyText, so the icon is drawn inside the
     * placeholder's bounds.
     */
    @Composable
    fun Content() = icon()
}
