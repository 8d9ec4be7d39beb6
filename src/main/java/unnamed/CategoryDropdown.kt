/*
 * Renders a generic single-choice dropdown as a bordered collapsed row that opens a full-window
 * dialog listing every item. BLDropdownModal owns the expanded flag and passes it down through
 * BaseBLDropdownModal, which adds the current focus manager, to DropdownModalContent. That
 * composable draws the optional label and the collapsed row, and composes the dialog only while
 * expanded. Picking an item calls the caller's onSelected, then collapses the dropdown and clears
 * focus. Border, container and option-row colours are animated over 150 ms from focus, expansion,
 * selection and the isEnabled flag.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex

/**
 * Stateful entry point: keeps whether the dialog is open and forwards everything else unchanged.
 * Note that isEnabled defaults to false, and a true value selects the enabled colour set
 * regardless of focus or expansion.
 */
@Composable
fun <T> BLDropdownModal(
    modifier: Modifier = Modifier,
    title: String? = null,
    items: List<T>,
    itemText: @Composable (T) -> String,
    selected: T?,
    hint: String,
    contentSize: ContentSize = ContentSize.FULL,
    onSelected: (T) -> Unit,
    leadingIcon: @Composable ((T) -> Unit)? = null,
    trailingIcon: @Composable ((T) -> Unit)? = null,
    isEnabled: Boolean = false,
    errorText: String = "",
    supportingText: String = "",
    focusRequester: FocusRequester = remember { FocusRequester() },
    colors: BLDropdownColors = BLDropdownColors.getCategoryDropDownDefaults(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Held with remember, so the dropdown always starts closed and resets to closed whenever this
    // composable leaves composition.
    var expanded by remember { mutableStateOf(false) }

    BaseBLDropdownModal(
        // A wrapping dropdown is as wide as its widest option
        modifier = modifier.thenIf(contentSize == ContentSize.WRAP) {
            // Only WRAP gets an explicit width here; FULL is stretched later by fillMaxWidth
            // inside collapsedRowModifier.
            width(calculateDropdownWidth(items, itemText))
        },
        title = title,
        expanded = expanded,
        selected = selected,
        itemText = itemText,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onExpandedChange = { expanded = it },
        items = items,
        contentSize = contentSize,
        hint = hint,
        onSelected = onSelected,
        isEnabled = isEnabled,
        errorText = errorText,
        supportingText = supportingText,
        focusRequester = focusRequester,
        colors = colors,
        interactionSource = interactionSource
    )
}

/**
 * Stateless variant: the caller controls expanded and must flip it in onExpandedChange or the
 * dialog never opens or closes.
 */
@Composable
fun <T> BaseBLDropdownModal(
    modifier: Modifier,
    title: String?,
    expanded: Boolean,
    selected: T?,
    itemText: @Composable (T) -> String,
    leadingIcon: @Composable ((T) -> Unit)?,
    trailingIcon: @Composable ((T) -> Unit)?,
    onExpandedChange: (Boolean) -> Unit,
    items: List<T>,
    contentSize: ContentSize,
    hint: String,
    onSelected: (T) -> Unit,
    isEnabled: Boolean,
    errorText: String,
    supportingText: String,
    focusRequester: FocusRequester,
    colors: BLDropdownColors,
    interactionSource: MutableInteractionSource,
) {
    DropdownModalContent(
        modifier = modifier,
        title = title,
        expanded = expanded,
        selected = selected,
        itemText = itemText,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onExpandedChange = onExpandedChange,
        items = items,
        contentSize = contentSize,
        hint = hint,
        onSelected = onSelected,
        isEnabled = isEnabled,
        errorText = errorText,
        supportingText = supportingText,
        focusRequester = focusRequester,
        colors = colors,
        interactionSource = interactionSource,
        focusManager = LocalFocusManager.current
    )
}


/**
 * Full-window list of options shown while the dropdown is expanded; the row of the item equal to
 * selected is highlighted.
 */
@Composable
fun <T> DropdownDialog(
    items: List<T>,
    itemText: @Composable (T) -> String,
    leadingIcon: @Composable ((T) -> Unit)?,
    trailingIcon: @Composable ((T) -> Unit)?,
    selected: T?,
    colors: BLDropdownColors,
    onSelected: (T) -> Unit,
    onDismiss: () -> Unit
) {
    // Window size arrives in pixels and is converted to dp to cap the dialog, e.g. 1080 px at
    // density 2.625 gives about 411 dp.
    val containerSize = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current
    val screenWidth = density.run { containerSize.width.toDp() }
    val screenHeight = density.run { containerSize.height.toDp() }

    // Turning off the platform default width lets the dialog content size itself, bounded only by
    // the sizeIn cap below.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Created inside the dialog content, which leaves composition on close, so every opening
        // starts scrolled to the top.
        val listState = rememberLazyListState()
        Box(modifier = Modifier.sizeIn(maxWidth = screenWidth, maxHeight = screenHeight)) {
            LazyColumn(state = listState) {
                // Each row builds its own modifier, and so its own interaction source and animated
                // colour, per lazy item.
                items(items) { item ->
                    Row(modifier = dropdownOptionRowModifier(item, selected, colors, onSelected)) {
                        OptionRowTextAndIcon(
                            text = itemText(item),
                            item = item,
                            colors = colors,
                            isPlaceholder = false,
                            leadingIcon = leadingIcon,
                            trailingIcon = trailingIcon
                        )
                    }
                }
            }
            // The footer fades in while more rows lie below and fades out once the list reaches
            // its end.
            MoreContentIconFooter(colors.rowColor, listState.canScrollForward)
        }
    }
}


/**
 * Blank text renders nothing at all, including the 6 dp gap, so a blank title adds no space above
 * the row.
 */
@Composable
fun DropdownLabel(text: String, color: Color) {
    if (text.isBlank()) return
    Text(text, style = BLTypography.label.medium().copy(color = color))
    Spacer(Modifier.height(6.dp))
}


/**
 * Lays out label, collapsed row and, only while expanded, the dialog; the focus manager is used to
 * drop focus when the dialog closes.
 */
@Composable
fun <T> DropdownModalContent(
    modifier: Modifier,
    title: String?,
    expanded: Boolean,
    selected: T?,
    itemText: @Composable (T) -> String,
    leadingIcon: @Composable ((T) -> Unit)?,
    trailingIcon: @Composable ((T) -> Unit)?,
    onExpandedChange: (Boolean) -> Unit,
    items: List<T>,
    contentSize: ContentSize,
    hint: String,
    onSelected: (T) -> Unit,
    isEnabled: Boolean,
    errorText: String,
    supportingText: String,
    focusRequester: FocusRequester,
    colors: BLDropdownColors,
    interactionSource: MutableInteractionSource,
    focusManager: FocusManager
) {
    Column(modifier = modifier) {
        if (title != null) DropdownLabel(title, color = colors.labelColor)
        CollapsedRow(
            selected = selected,
            itemText = itemText,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            hint = hint,
            colors = colors,
            isExpanded = expanded,
            contentSize = contentSize,
            onExpandedChange = onExpandedChange,
            isEnabled = isEnabled,
            errorText = errorText,
            supportingText = supportingText,
            interactionSource = interactionSource,
            focusRequester = focusRequester
        )
        // Selection runs the caller's callback first, then collapses, then clears focus so the
        // collapsed row returns to its idle colours; dismissal does the last two steps without
        // selecting.
        if (expanded) {
            DropdownDialog(
                items, itemText, leadingIcon, trailingIcon, selected, colors,
                onSelected = { item ->
                    onSelected(item)
                    onExpandedChange(false)
                    focusManager.clearFocus()
                },
                onDismiss = {
                    onExpandedChange(false)
                    focusManager.clearFocus()
                }
            )
        }
    }
}

/**
 * Collapsed field: shows the selected item's text and icons, or the hint, plus an animated arrow
 * and supporting text underneath.
 */
@Composable
fun <T> CollapsedRow(
    selected: T?,
    itemText: @Composable (T) -> String,
    leadingIcon: @Composable ((T) -> Unit)?,
    trailingIcon: @Composable ((T) -> Unit)?,
    hint: String,
    colors: BLDropdownColors,
    isExpanded: Boolean,
    contentSize: ContentSize,
    onExpandedChange: (Boolean) -> Unit,
    isEnabled: Boolean,
    errorText: String,
    supportingText: String,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester
) {
    Column {
        Row(
            modifier = collapsedRowModifier(
                contentSize, colors, isExpanded, isEnabled, interactionSource, focusRequester, onExpandedChange
            )
        ) {
            // Falls back to the hint when nothing is selected.
            val text = (if (selected != null) itemText(selected) else null) ?: hint
            // The hint colour is used only while nothing is selected and there is a hint to show
            val isPlaceholder = selected == null && hint.isNotBlank()
            OptionRowTextAndIcon(
                text = text,
                item = selected,
                colors = colors,
                isPlaceholder = isPlaceholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon
            )
            // Keeps the arrow area at least the Material minimum touch size and centres the arrow
            // inside it.
            Box(
                modifier = Modifier.minimumInteractiveComponentSize(),
                contentAlignment = Alignment.Center
            ) {
                // Re-renders the arrow when isExpanded changes, using AnimatedContent's default
                // transition between the two states.
                AnimatedContent(targetState = isExpanded, label = stringResource(R.string.category_dropdown_label)) { expandedState ->
                    DropdownArrow(isExpanded = expandedState)
                }
            }
        }
        // Shown below the row and outside the clickable area, so tapping it does not open the
        // dialog.
        SupportingText(isEnabled, errorText, supportingText, colors.supportingTextColor, colors.helperTextColor)
    }
}

/**
 * Builds the collapsed row's look and behaviour. Order matters: the border and background are
 * drawn before the clip, the focus requester is attached before focusable so its requests reach
 * that node, and a click requests focus before toggling expansion so the active colours apply
 * while open.
 */
@Composable
private fun collapsedRowModifier(
    contentSize: ContentSize,
    colors: BLDropdownColors,
    isExpanded: Boolean,
    isEnabled: Boolean,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    onExpandedChange: (Boolean) -> Unit
): Modifier {
    val isFull = contentSize is ContentSize.FULL
    // Both colour states read focus from the same interaction source that focusable and
    // blClickable report to.
    val borderColor by borderColorState(interactionSource, isExpanded, isEnabled, colors)
    val containerColor by collapsedContainerColorState(interactionSource, isExpanded, isEnabled, colors)

    return Modifier
        .heightIn(min = 44.dp)
        .border(1.dp, borderColor, BLShapes.medium)
        .background(containerColor, BLShapes.medium)
        .thenIf(isFull) { fillMaxWidth() }
        .focusRequester(focusRequester)
        .clip(BLShapes.medium)
        .focusable(true, interactionSource)
        .blClickable(
            interactionSource = interactionSource,
            role = Role.DropdownList,
            onClick = {
                focusRequester.requestFocus()
                onExpandedChange(!isExpanded)
            }
        )
}

/**
 * Target priority: isEnabled true always gives enabledBorderColor; otherwise borderColor while
 * neither focused nor expanded, and activeBorderColor when either holds. For example, isEnabled
 * false with the dialog open gives activeBorderColor.
 */
@Composable
private fun borderColorState(
    interactionSource: MutableInteractionSource,
    isExpanded: Boolean,
    isEnabled: Boolean,
    colors: BLDropdownColors
): State<Color> {
    val isFocused by interactionSource.collectIsFocusedAsState()
    val target = if (isEnabled) {
        colors.enabledBorderColor
    } else if (!isFocused && !isExpanded) {
        colors.borderColor
    } else {
        colors.activeBorderColor
    }
    return animateColorAsState(target, tween(150))
}

/**
 * Same priority as the border: isEnabled true picks enabledContainerColor, then idle picks
 * containerColor, and focused or expanded picks activeContainerColor.
 */
@Composable
private fun collapsedContainerColorState(
    interactionSource: MutableInteractionSource,
    isExpanded: Boolean,
    isEnabled: Boolean,
    colors: BLDropdownColors
): State<Color> {
    val isFocused by interactionSource.collectIsFocusedAsState()
    val target = if (isEnabled) {
        colors.enabledContainerColor
    } else if (!isFocused && !isExpanded) {
        colors.containerColor
    } else {
        colors.activeContainerColor
    }
    return animateColorAsState(target, tween(150))
}

/**
 * Highlights by equality, so every item equal to selected is marked, and a null selected marks
 * none unless an item is itself null.
 */
@Composable
private fun <T> dropdownOptionRowModifier(
    item: T,
    selected: T?,
    colors: BLDropdownColors,
    onSelected: (T) -> Unit
): Modifier {
    val isSelected = item == selected
    // Remembered per lazy item, so each row tracks its own focus independently of the others.
    val interactionSource = remember { MutableInteractionSource() }
    val rowColor by rowColorState(interactionSource, isSelected, colors)

    return Modifier
        .background(rowColor, BLShapes.small)
        .height(44.dp)
        .fillMaxWidth()
        .clip(BLShapes.medium)
        .focusable(true, interactionSource)
        .blClickable(interactionSource = interactionSource, onClick = { onSelected(item) })
}

/**
 * Focus and selection both map to selectedRowColor; only rows that are neither get rowColor.
 */
@Composable
private fun rowColorState(
    interactionSource: MutableInteractionSource,
    isSelected: Boolean,
    colors: BLDropdownColors
): State<Color> {
    val isFocused by interactionSource.collectIsFocusedAsState()
    val target = if (isFocused) {
        colors.selectedRowColor
    } else if (isSelected) {
        colors.selectedRowColor
    } else {
        colors.rowColor
    }
    return animateColorAsState(target, tween(150))
}

/**
 * Shared content for collapsed and option rows: an 8 dp spacer, an optional leading icon, then a
 * weighted row holding the text and an optional trailing icon.
 */
@Composable
fun <T> RowScope.OptionRowTextAndIcon(
    text: String,
    item: T?,
    colors: BLDropdownColors,
    isPlaceholder: Boolean,
    leadingIcon: @Composable ((T) -> Unit)?,
    trailingIcon: @Composable ((T) -> Unit)?
) {
    Spacer(Modifier.width(8.dp))
    // Icons need an item to draw, so the hint state of the collapsed row shows text only.
    if (leadingIcon != null && item != null) {
        Box(modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp)) {
            leadingIcon(item)
        }
    }
    // The weight makes the text take all remaining width, pushing anything after this composable,
    // such as the arrow, to the end.
    Row(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .weight(1f, fill = true)
            .padding(start = 8.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = if (isPlaceholder) colors.hintColor else colors.textColor,
            style = BLTypography.body
        )
        if (trailingIcon != null && item != null) {
            Spacer(Modifier.width(8.dp))
            trailingIcon(item)
        }
    }
}


/**
 * Bottom overlay hinting that the list scrolls further; its alpha animates between fully shown and
 * hidden.
 */
@Composable
fun BoxScope.MoreContentIconFooter(color: Color, isVisible: Boolean) {
    // The float animation uses its default spec, unlike the 150 ms colour tweens.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        label = "FooterAlpha"
    )

    // Drawn above the list through zIndex and kept out of focus traversal so keyboard focus stays
    // on the rows.
    BLIcons.Search(
        Modifier
            .graphicsLayer { alpha = animatedAlpha }
            .fillMaxWidth()
            // Fades the list out towards the footer
            .background(Brush.verticalGradient(listOf(color.copy(alpha = 0f), color)))
            .padding(top = 12.dp)
            .size(24.dp)
            .zIndex(1f)
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .focusable(false),
        BLColors.Gray.icon,
        null
    )
}


/**
 * Width needed to show the widest item: [minWidth] plus the measured width of the longest text.
 */
@Composable
fun <T> calculateDropdownWidth(
    items: List<T>,
    textOf: @Composable (T) -> String,
    minWidth: Dp = 80.dp
): Dp {
    // Uses the same body style as OptionRowTextAndIcon, so the measured widths match the text
    // drawn in the rows.
    val textStyle = BLTypography.body
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    // Texts are resolved during composition because textOf is composable and cannot be called
    // inside remember's calculation.
    val itemTexts = items.map { textOf(it) }

    // Recalculated only when the list of texts or the density changes; the measurer is not a key.
    return remember(itemTexts, density) {
        // For an empty list the result is just minWidth.
        var totalWidth = minWidth
        if (itemTexts.isNotEmpty()) {
            // Pixels of the widest text: with minWidth 80 dp, a longest text of 120 px at density
            // 2 gives 60 dp, so 140 dp in total.
            val maxTextWidth = itemTexts.maxOf { textMeasurer.measure(it, textStyle).size.width }
            totalWidth += density.run { maxTextWidth.toDp() }
        }
        totalWidth
    }
}
