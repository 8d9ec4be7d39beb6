/*
 * Renders a styled Compose text input as a column: an optional label, a BasicTextField inside a
 * decorated box, and a footer for error or helper text. The two public entry points, one for
 * String and one for TextFieldValue, both forward to a shared overload, and BaseTextField then
 * chooses which BasicTextField to build by checking the two TextFieldValue arguments. The
 * background, border and text colors are each chosen by state priority and animate over 150 ms.
 * Focus for all of them is collected from the one interactionSource that is also handed to
 * BasicTextField, so the source the field reports focus to is the one that drives every color. The
 * input and its footer share a measured width that is held in Compose state and written back from
 * layout callbacks.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.AppColors as BLColors
import unnamed.AppShapes as BLShapes
import unnamed.AppTypography as BLTypography

/**
 * Default inner padding of 16 dp on the left and right and 12 dp on the top and bottom.
 * BLTextFieldDecorationBox applies it after the background and border, so the fill and the outline
 * reach the box edge while the text sits inset.
 */
val BLTextFieldContentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

/**
 * String entry point. It passes null for both TextFieldValue arguments, so BaseTextField takes its
 * String branch. maxLines follows singleLine: true gives 1, false gives 6. keyboardOptions
 * defaults to sentence capitalization, and the interaction source is remembered per call site
 * unless the caller supplies one.
 */
@Composable
fun BLTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    contentPadding: PaddingValues = BLTextFieldContentPadding,
    isError: Boolean = false,
    errorText: String = "",
    helperText: String = "",
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    colors: TextFieldColors = BLTextFieldDefaults.colors(),
    maxLines: Int = if (singleLine) 1 else 6,
    minLines: Int = 1,
    fillMaxWidth: Boolean = true,
    focusRequester: FocusRequester? = null,
    shape: Shape = BLShapes.textField,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLength: Int? = null,
    contentType: ContentType? = null,
    textStyle: TextStyle = BLTypography.input,
    height: Dp = Dp.Unspecified,
) {
    // Forwards every argument by name. contentType and height can only be set through this entry
    // point, because the TextFieldValue entry point omits them and so gets the shared defaults of
    // null and Dp.Unspecified.
    BLTextField(
        value = value,
        onValueChange = onValueChange,
        textFieldValue = null,
        onTextFieldValueChange = null,
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        contentPadding = contentPadding,
        isError = isError,
        errorText = errorText,
        helperText = helperText,
        enabled = enabled,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors,
        focusRequester = focusRequester,
        maxLines = maxLines,
        minLines = minLines,
        fillMaxWidth = fillMaxWidth,
        shape = shape,
        interactionSource = interactionSource,
        maxLength = maxLength,
        contentType = contentType,
        textStyle = textStyle,
        height = height,
    )
}

/**
 * TextFieldValue entry point, for callers that manage selection and composition themselves.
 * keyboardOptions has no default here, so every caller must supply one. The other defaults match
 * the String entry point.
 */
@Composable
fun BLTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    contentPadding: PaddingValues = BLTextFieldContentPadding,
    isError: Boolean = false,
    errorText: String = "",
    helperText: String = "",
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    colors: TextFieldColors = BLTextFieldDefaults.colors(),
    maxLines: Int = if (singleLine) 1 else 6,
    minLines: Int = 1,
    fillMaxWidth: Boolean = true,
    focusRequester: FocusRequester? = null,
    shape: Shape = BLShapes.textField,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLength: Int? = null,
    textStyle: TextStyle = BLTypography.input,
) {
    // The empty String and the no-op callback never reach the input, because both TextFieldValue
    // arguments are non-null and BaseTextField then takes its TextFieldValue branch. The footer
    // likewise reads textFieldValue.text before falling back to value.
    BLTextField(
        value = "",
        onValueChange = {},
        textFieldValue = value,
        onTextFieldValueChange = onValueChange,
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        contentPadding = contentPadding,
        isError = isError,
        errorText = errorText,
        helperText = helperText,
        enabled = enabled,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors,
        focusRequester = focusRequester,
        maxLines = maxLines,
        minLines = minLines,
        fillMaxWidth = fillMaxWidth,
        shape = shape,
        interactionSource = interactionSource,
        maxLength = maxLength,
        textStyle = textStyle,
    )
}

// Shared implementation: the TextFieldValue variant is used when both of its arguments are non-null.
@Composable
fun BLTextField(
    value: String,
    onValueChange: (String) -> Unit,
    textFieldValue: TextFieldValue?,
    onTextFieldValueChange: ((TextFieldValue) -> Unit)?,
    modifier: Modifier,
    label: String,
    placeholder: String,
    contentPadding: PaddingValues,
    isError: Boolean,
    errorText: String,
    helperText: String,
    enabled: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    colors: TextFieldColors,
    focusRequester: FocusRequester?,
    maxLines: Int,
    minLines: Int,
    fillMaxWidth: Boolean,
    shape: Shape,
    interactionSource: MutableInteractionSource,
    maxLength: Int?,
    contentType: ContentType? = null,
    textStyle: TextStyle,
    height: Dp = Dp.Unspecified,
) {
    // Converts the pixel widths reported by the layout callbacks into Dp for componentWidth.
    val density = LocalDensity.current
    // The Column and the input each write this same state from their own layout
    // callbacks, so the width applied to the input and the supporting text is whichever of them
    // was positioned last. It stays null until the first layout pass, and matchComponentWidth then
    // leaves the width unconstrained.
    var componentWidth by remember { mutableStateOf<Dp?>(null) }

    // The caller's modifier comes first, then the width reporter, then a merging semantics node.
    // Merging makes accessibility services treat the label, the input and the footer as one
    // element.
    Column(
        modifier = modifier
            .onGloballyPositioned { componentWidth = with(density) { it.size.width.toDp() } }
            .semantics(mergeDescendants = true) {
                // With label "Name", the description is "Name". With an empty label and
                // placeholder "Search", it is "Search". If both are empty, the description is
                // empty.
                contentDescription = label.ifEmpty { placeholder }
            }
    ) {
        // The label row and its 6 dp spacer appear only when the label is non-empty. The label
        // always uses the unfocused label color, whatever the focus or error state, and it wraps
        // to at most two lines.
        if (label.isNotEmpty()) {
            Text(
                text = label,
                modifier = Modifier,
                color = colors.unfocusedLabelColor,
                maxLines = 2,
                style = BLTypography.label.emphasized(),
            )
            VerticalSpacer(6.dp)
        }

        // Error semantics are attached only while isError is true, with errorText as the announced
        // message. If the error text is empty, the node is still marked as an error, but with an
        // empty message.
        val errorModifier = if (isError) Modifier.semantics { this.error(errorText) } else Modifier

        // The order of the input's modifiers is: error semantics, width sizing, the optional focus
        // requester, width reporting, and content-type semantics. With fillMaxWidth false, the
        // first frame has a null width, so the input sizes to its content. After layout, the last
        // callback to run stores its width, and the next recomposition fixes both the input and
        // the footer to that value.
        BaseTextField(
            value = value,
            onValueChange = onValueChange,
            textFieldValue = textFieldValue,
            onTextFieldValueChange = onTextFieldValueChange,
            modifier = errorModifier
                .matchComponentWidth(componentWidth, fillMaxWidth)
                .thenIfNotNull(focusRequester) { this.focusRequester(it) }
                .onGloballyPositioned { componentWidth = with(density) { it.size.width.toDp() } }
                .semantics {
                    // The autofill content type is set only when one is given, and null leaves the
                    // property untouched. Only the String entry point can pass a non-null value.
                    contentType?.let { type -> this.contentType = type }
                },
            placeholder = placeholder,
            contentPadding = contentPadding,
            isError = isError,
            enabled = enabled,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            shape = shape,
            colors = colors,
            interactionSource = interactionSource,
            maxLines = maxLines,
            minLines = minLines,
            textStyle = textStyle,
            height = height,
        )

        // The arguments are passed by position: error flag, error text, helper text, error color,
        // supporting-text color, the same width rule as the input, and maxLength. inputValue is
        // the TextFieldValue text when that variant is in use, and otherwise the String value.
        InputFieldFooter(
            isError,
            errorText,
            helperText,
            colors.errorTextColor,
            colors.unfocusedSupportingTextColor,
            Modifier.matchComponentWidth(componentWidth, fillMaxWidth),
            maxLength,
            inputValue = textFieldValue?.text ?: value,
        )
    }
}

/**
 * The decoration shared by both BasicTextField branches. The placeholder and the inner field are
 * both children of the same Box, so they overlap at its top-start corner instead of stacking. The
 * placeholder is drawn first, underneath the field.
 */
@Composable
fun BLTextFieldBoxWithPlaceholder(
    value: String,
    innerTextField: @Composable () -> Unit,
    placeholder: String,
    contentPadding: PaddingValues,
    isError: Boolean,
    colors: TextFieldColors,
    shape: Shape,
    interactionSource: MutableInteractionSource,
    height: Dp,
) {
    BLTextFieldDecorationBox(
        colors = colors,
        isError = isError,
        interactionSource = interactionSource,
        shape = shape,
        contentPadding = contentPadding,
        height = height,
    ) {
        // The check uses the untransformed text, so a field with a masking VisualTransformation
        // shows its placeholder only while the real value is empty.
        if (value.isEmpty()) {
            Text(
                text = placeholder,
                color = colors.unfocusedPlaceholderColor,
            )
        }
        innerTextField()
    }
}

/**
 * Draws the field's container. The height is applied first, then the background and the border in
 * the same shape, and the padding comes last. That order lets contentPadding inset only the
 * content while the fill and the 1 dp border cover the full box.
 */
@Composable
fun BLTextFieldDecorationBox(
    colors: TextFieldColors,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    shape: Shape = BLShapes.textField,
    contentPadding: PaddingValues,
    height: Dp = Dp.Unspecified,
    content: @Composable BoxScope.() -> Unit,
) {
    // The height is fixed only when one is given. Dp.Unspecified leaves the box sized by its
    // content, which minLines and maxLines bound.
    val heightModifier = Modifier.thenIf(height != Dp.Unspecified) { this.height(height) }

    val isFocused by interactionSource.collectIsFocusedAsState()
    // Error takes priority over focus. A focused field with isError true therefore animates toward
    // errorContainerColor. enabled is not consulted here, so a disabled field keeps its unfocused
    // or error container color.
    val containerColor by animateColorAsState(
        targetValue = if (isError) {
            colors.errorContainerColor
        } else if (isFocused) {
            colors.focusedContainerColor
        } else {
            colors.unfocusedContainerColor
        },
        animationSpec = tween(durationMillis = 150),
    )
    // The border color collects focus from the same interaction source on its own, so it and the
    // container color change together when focus moves.
    val borderColor by borderColorState(colors, isError, interactionSource)

    Box(
        modifier = heightModifier
            .background(containerColor, shape)
            .border(1.dp, borderColor, shape)
            .padding(contentPadding)
    ) {
        content()
    }
}

/**
 * Builds one of two BasicTextField calls that differ only in value type. Each call gives its
 * decoration box the text of its own variant, so the placeholder check always sees the text that
 * is actually being edited.
 */
@Composable
fun BaseTextField(
    value: String,
    onValueChange: (String) -> Unit,
    textFieldValue: TextFieldValue?,
    onTextFieldValueChange: ((TextFieldValue) -> Unit)?,
    modifier: Modifier,
    placeholder: String,
    contentPadding: PaddingValues,
    isError: Boolean,
    enabled: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    shape: Shape,
    colors: TextFieldColors,
    interactionSource: MutableInteractionSource,
    maxLines: Int,
    minLines: Int,
    textStyle: TextStyle,
    height: Dp,
) {
    // Reading .value during composition means this function recomposes on each frame of the
    // text-color animation. The color is then applied through the text style.
    val textColor = textColorState(colors, enabled, isError, interactionSource).value
    // Both arguments must be non-null. If only one is set, the String branch runs with value
    // instead. Through the two public entry points, the two arguments are either both null or both
    // set.
    if (textFieldValue != null && onTextFieldValueChange != null) {
        BasicTextField(
            value = textFieldValue,
            onValueChange = onTextFieldValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle.withColor(textColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                BLTextFieldBoxWithPlaceholder(
                    value = textFieldValue.text,
                    innerTextField = innerTextField,
                    placeholder = placeholder,
                    contentPadding = contentPadding,
                    isError = isError,
                    colors = colors,
                    shape = shape,
                    interactionSource = interactionSource,
                    height = height,
                )
            },
        )
    } else {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle.withColor(textColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                BLTextFieldBoxWithPlaceholder(
                    value = value,
                    innerTextField = innerTextField,
                    placeholder = placeholder,
                    contentPadding = contentPadding,
                    isError = isError,
                    colors = colors,
                    shape = shape,
                    interactionSource = interactionSource,
                    height = height,
                )
            },
        )
    }
}

/**
 * Border priority is error, then focus, then rest. In the error state the color comes from the app
 * palette instead of from colors, so a custom TextFieldColors cannot change the error border. For
 * example, a field that is focused and has isError true gets the palette error color.
 */
@Composable
fun borderColorState(
    colors: TextFieldColors,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
): State<Color> {
    val isFocused by interactionSource.collectIsFocusedAsState()
    return animateColorAsState(
        targetValue = if (isError) {
            BLColors.error
        } else if (isFocused) {
            colors.focusedIndicatorColor
        } else {
            colors.unfocusedIndicatorColor
        },
        animationSpec = tween(durationMillis = 150),
    )
}

// Fills the available width, or otherwise takes the measured width of the component when known.
@Composable
fun Modifier.matchComponentWidth(
    componentWidth: Dp?,
    fillMaxWidth: Boolean,
): Modifier =
    thenIf(!fillMaxWidth) { componentWidth?.let { this.width(it) } ?: this }
        .thenIf(fillMaxWidth) { this.fillMaxWidth() }

/**
 * Text color priority is disabled, then error, then focused, then unfocused. For example, a
 * disabled field with isError true shows disabledTextColor. Each change of state animates over 150
 * ms, like the container and border colors.
 */
@Composable
fun textColorState(
    colors: TextFieldColors,
    enabled: Boolean = true,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
): State<Color> {
    val isFocused by interactionSource.collectIsFocusedAsState()
    return animateColorAsState(
        targetValue = if (!enabled) {
            colors.disabledTextColor
        } else if (isError) {
            colors.errorTextColor
        } else if (isFocused) {
            colors.focusedTextColor
        } else {
            colors.unfocusedTextColor
        },
        animationSpec = tween(durationMillis = 150),
    )
}
