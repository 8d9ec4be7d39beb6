/*
 * Restart block that re-invokes the date input composable with every argument captured from an
 * earlier call, so Compose can recompose that call on its own. Both changed masks go through
 * updateChangedFlags before the call. Only the first one also gets bit 0 set, which forces the
 * input to run rather than skip.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocalizedFieldContent implements Function2 {
    public final Modifier modifier;
    /**
     * A boxed Long that may be null; it is passed on as is.
     */
    public final Long value;
    public final Function1 onChange;
    public final LocalizedFormatter colors;
    public final ComposableLambda textStyle;
    public final ComposableLambda placeholderStyle;
    public final DateFieldShape fieldShape;
    public final DateInputFormat indicator;
    public final Locale locale;
    public final TextStyleValues keyboardOptions;
    public final VisualTransformation visualTransform;
    public final int flags;
    public final int extraFlags;

    public LocalizedFieldContent(Modifier modifier2, Long l, Function1 function1, LocalizedFormatter localizedFormatter, ComposableLambda composableLambda, ComposableLambda composableLambda2, DateFieldShape dateFieldShape, DateInputFormat dateInputFormat, Locale locale, TextStyleValues textStyleValues, VisualTransformation visualTransformation, int i, int i2) {
        this.modifier = modifier2;
        this.value = l;
        this.onChange = function1;
        this.colors = localizedFormatter;
        this.textStyle = composableLambda;
        this.placeholderStyle = composableLambda2;
        this.fieldShape = dateFieldShape;
        this.indicator = dateInputFormat;
        this.locale = locale;
        this.keyboardOptions = textStyleValues;
        this.visualTransform = visualTransformation;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int packBits;
        int packBits2;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets bit 0 before the adjustment. Example: stored flags 6 become 7.
        packBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The second mask gets no forced bit; it is only adjusted.
        packBits2 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // Arguments go in constructor order, so the field order must match the composable's
        // parameter list.
        DateInputComposables.dateInput(this.modifier, this.value, this.onChange, this.colors, this.textStyle, this.placeholderStyle, this.fieldShape, this.indicator, this.locale, this.keyboardOptions, this.visualTransform, composer, packBits, packBits2);
        return Unit.INSTANCE;
    }
}
