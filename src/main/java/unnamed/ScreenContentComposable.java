/*
 * Function2 that captures every argument of a text field call and replays them into
 * TextField.textField when Compose invokes it with a Composer. The constructor stores each
 * parameter in a field, and invoke passes those fields back in the same order. It adds the
 * Composer after the last value argument, followed by three normalised change masks and the
 * default mask. Values line up with textField by position, and the constructor's parameter names
 * differ from the fields they land in, so follow the order when changing either side.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ScreenContentComposable implements Function2 {

    /**
     * Arguments are stored by position; the fourth lands in title and the seventh in enabled,
     * whatever their parameter names say.
     */
    public ScreenContentComposable(TextFieldValue textFieldParams, Function1 function1,
                Modifier leadingIcon, String type,
                String errorMessage, FloatSource colors, boolean singleLine,
                String hint, String leadingIconDescription, boolean loading,
                FloatScaler shape, KeyboardOptions textStyle,
                TextFieldStyle leadingIconTintTransition, boolean readOnly,
                TextFieldColors padding, int minLines, int maxLines,
                boolean enabled, VisualTransformation keyboardActions,
                Factory interactionSource, MutableInteractionSource keyboardOptions,
                Integer leadingIconRes, TextStyle2 visualTransformation,
                int changedFlags, int changedFlags2,
                int changedFlags3, int defaultFlags) {
        this.stateHolder = textFieldParams;
        this.onAction = function1;
        this.style = leadingIcon;
        this.title = type;
        this.subtitle = errorMessage;
        this.colors = colors;
        this.enabled = singleLine;
        this.hint = hint;
        this.label = leadingIconDescription;
        this.visible = loading;
        this.shape = shape;
        this.textStyle = textStyle;
        this.icon = leadingIconTintTransition;
        this.loading = readOnly;
        this.padding = padding;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.readOnly = enabled;
        this.keyboardActions = keyboardActions;
        this.interactionSource = interactionSource;
        this.keyboardOptions = keyboardOptions;
        this.iconId = leadingIconRes;
        this.visualTransformation = visualTransformation;
        // Three change masks and a default mask as received with the original arguments; invoke
        // normalises the change masks but not the default mask.
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Each field is final and is read only by invoke, which passes it to textField in declaration
     * order.
     */
    public final TextFieldValue stateHolder;
    public final Function1 onAction;
    public final Modifier style;
    public final String title;
    public final String subtitle;
    public final FloatSource colors;
    public final boolean enabled;
    public final String hint;
    public final String label;
    public final boolean visible;
    public final FloatScaler shape;
    public final KeyboardOptions textStyle;
    public final TextFieldStyle icon;
    public final boolean loading;
    public final TextFieldColors padding;
    public final int minLines;
    public final int maxLines;
    public final boolean readOnly;
    public final VisualTransformation keyboardActions;
    public final Factory interactionSource;
    public final MutableInteractionSource keyboardOptions;
    public final Integer iconId;
    public final TextStyle2 visualTransformation;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    @Override
    public Object invoke(Object a, Object b) {
        Composer localComposer = (Composer) a;
        ((Integer) b).getClass();
        // Only the first mask gets bit 0 set before normalising; the second and third are
        // normalised as captured.
        int changedFlag = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedFlag2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int changedFlag3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        // The argument order here must match the field order used by the constructor, since
        // textField takes its parameters by position.
        TextField.textField(this.stateHolder, this.onAction,
                this.style, this.title,
                this.subtitle, this.colors,
                this.enabled, this.hint,
                this.label, this.visible,
                this.shape, this.textStyle,
                this.icon, this.loading,
                this.padding, this.minLines,
                this.maxLines, this.readOnly,
                this.keyboardActions, this.interactionSource,
                this.keyboardOptions, this.iconId,
                this.visualTransformation, localComposer,
                changedFlag, changedFlag2, changedFlag3, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
