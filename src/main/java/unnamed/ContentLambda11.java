/*
 * Restart lambda for the text field composable. It holds every argument of one textField call plus
 * its changed masks. When the composer invokes it with a composer and a mask, it repeats that
 * exact call, using the stored masks in place of the one it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda11 implements Function2 {
    public final String title;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String label;
    public final String placeholder;
    public final FloatSource textStyle;
    public final boolean enabled;
    public final String supportingText;
    public final String trailingText;
    public final boolean visible;
    public final FloatScaler colors;
    public final oq9 shape;
    public final TextFieldStyle border;
    public final boolean singleLine;
    public final thg keyboardOptions;
    public final int maxLines;
    public final int minLines;
    public final boolean readOnly;
    public final ti7 leadingIcon;
    public final Factory trailingIcon;
    public final udb textState;
    public final Integer maxWidth;
    public final TextFieldTrailingIcon contentPadding;
    public final TextStyle2 fontStyle;
    public final float elevation;
    public final int iconSize;
    public final int changedFlagsA;
    public final int changedFlagsB;
    public final int changedFlagsC;

    /**
     * Stores each argument in the field at the same position. invoke reads the fields back in this
     * order as textField's arguments, so the constructor, the assignments and the call must change
     * together. The int after the three masks goes to iconSize.
     */
    public ContentLambda11(String str, Function1 function1, Modifier modifier2, String str2, String str3, FloatSource textFieldColors, boolean z, String str4, String str5, boolean z2, FloatScaler textFieldScale, oq9 keyboardOptions, TextFieldStyle textFieldStyle, boolean z3, thg textFieldColors2, int i, int i2, boolean z4, ti7 visualTransformation, Factory factory, udb interactionSource, Integer num, TextFieldTrailingIcon textFieldTrailingIcon, TextStyle2 textStyle2, float f, int i3, int i4, int i5, int i6) {
        this.title = str;
        this.onValueChange = function1;
        this.modifier = modifier2;
        this.label = str2;
        this.placeholder = str3;
        this.textStyle = textFieldColors;
        this.enabled = z;
        this.supportingText = str4;
        this.trailingText = str5;
        this.visible = z2;
        this.colors = textFieldScale;
        this.shape = keyboardOptions;
        this.border = textFieldStyle;
        this.singleLine = z3;
        this.keyboardOptions = textFieldColors2;
        this.maxLines = i;
        this.minLines = i2;
        this.readOnly = z4;
        this.leadingIcon = visualTransformation;
        this.trailingIcon = factory;
        this.textState = interactionSource;
        this.maxWidth = num;
        this.contentPadding = textFieldTrailingIcon;
        this.fontStyle = textStyle2;
        this.elevation = f;
        this.changedFlagsA = i3;
        this.changedFlagsB = i4;
        this.changedFlagsC = i5;
        this.iconSize = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; the second is cast to Number and then discarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlagsA is ORed with 1 before updateChangedFlags, setting the force bit so the
        // repeated call recomposes instead of skipping. changedFlagsB and changedFlagsC only pass
        // through updateChangedFlags. iconSize goes in unchanged as the last argument. For
        // example, a stored changedFlagsA of 0 is sent as updateChangedFlags(1).
        TextField.textField(this.title, this.onValueChange, this.modifier, this.label, this.placeholder, this.textStyle, this.enabled, this.supportingText, this.trailingText, this.visible, this.colors, this.shape, this.border, this.singleLine, this.keyboardOptions, this.maxLines, this.minLines, this.readOnly, this.leadingIcon, this.trailingIcon, this.textState, this.maxWidth, this.contentPadding, this.fontStyle, this.elevation, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsA | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsC), this.iconSize);
        return Unit.INSTANCE;
    }
}
