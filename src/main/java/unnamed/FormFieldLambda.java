/*
 * Restart lambda that calls HealthValidatorSearchOverlayKt.searchContentLayout again with the six
 * captured values and this composer when Compose recomposes the scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
    public final int $$changed;
    public final String $title;
    public final Function1 $trailingIcon;
    public final String $value;
    public final Function0 $visualTransformation;
    public final vbf $keyboardOptions;
    public final Function1 $onValueChange;

    /**
     * The values are stored so that invoke can pass them to searchContentLayout in exactly the
     * order this constructor receives them. That order is value, onValueChange, title, the
     * Function0, keyboard options, then trailing icon.
     */
    public FormFieldLambda(String str, Function1 function1, String str2, Function0 function0, vbf keyboardOptions, Function1 function12, int i) {
        this.$value = str;
        this.$onValueChange = function1;
        this.$title = str2;
        this.$visualTransformation = function0;
        this.$keyboardOptions = keyboardOptions;
        this.$trailingIcon = function12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$changed | 1 sets bit 0 before updateChangedFlags runs. The incoming Integer is unboxed
        // only and not used for the mask.
        HealthValidatorSearchOverlayKt.searchContentLayout(this.$value, this.$onValueChange, this.$title, this.$visualTransformation, this.$keyboardOptions, this.$trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
