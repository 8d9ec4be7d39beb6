/*
 * Restart body for TextField that holds every argument of the first call along with its three
 * change-flag words and its default mask. Each invoke calls TextField again with the same values
 * and the composer it is given. The incoming flags are read and then dropped.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TextFieldContent implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final TextFieldValue params;
    public final Function1 onFocusChange;
    public final Modifier modifier;
    public final String label;
    public final String placeholder;
    public final FloatSource contentPadding;
    public final boolean enabled;
    public final String supportingText;
    public final String errorText;
    public final boolean readOnly;
    public final FloatScaler scaler;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionsConfig keyboardActions;
    public final boolean singleLine;
    public final VisualTransformation2 visualTransformation2;
    public final VisualTransformation visualTransformation;
    public final int maxLines;
    public final int minLines;
    public final boolean isError;
    public final TextFieldColors colors;
    public final InteractionSource interactionSource;
    public final Integer maxLength;
    public final TextFieldTrailingIcon trailingIcon;
    public final TextStyle2 textStyle;
    public final float cornerRadius;
    /**
     * changed, changed1 and changed2 are the three change-flag words from the first call, and
     * defaults is its default mask. defaults is passed through as it is, without adjustment.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    public TextFieldContent(String value, Function1 onValueChange, TextFieldValue params, Function1 onFocusChange,
            Modifier modifier, String label, String placeholder, FloatSource contentPadding, boolean enabled,
            String supportingText, String errorText, boolean readOnly, FloatScaler scaler,
            KeyboardOptions keyboardOptions, KeyboardActionsConfig keyboardActions, boolean singleLine,
            VisualTransformation2 visualTransformation2, VisualTransformation visualTransformation, int maxLines,
            int minLines, boolean isError, TextFieldColors colors, InteractionSource interactionSource,
            Integer maxLength, TextFieldTrailingIcon trailingIcon, TextStyle2 textStyle, float cornerRadius,
            int changed, int changed1, int changed2, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.params = params;
        this.onFocusChange = onFocusChange;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.supportingText = supportingText;
        this.errorText = errorText;
        this.readOnly = readOnly;
        this.scaler = scaler;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.visualTransformation2 = visualTransformation2;
        this.visualTransformation = visualTransformation;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.isError = isError;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.maxLength = maxLength;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.cornerRadius = cornerRadius;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedArg).intValue();
        // Only the first word gets bit 0 set before conversion, so a changed value of 6 becomes 7.
        // The other two words are converted without it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        // Many of the parameters share a type, such as the Strings, booleans and ints, so a change
        // to TextField's parameter order must be mirrored here exactly. A swap between two of them
        // still compiles.
        TextFieldKt.TextField(value, onValueChange, params, onFocusChange, modifier, label, placeholder, contentPadding,
                enabled, supportingText, errorText, readOnly, scaler, keyboardOptions, keyboardActions, singleLine,
                visualTransformation2, visualTransformation, maxLines, minLines, isError, colors, interactionSource,
                maxLength, trailingIcon, textStyle, cornerRadius, currentComposer, flags, flags1, flags2, defaults);
        return Unit.INSTANCE;
    }
}
