/*
 * Stores three strings, two booleans and six callbacks. When called with a Composer, it forwards
 * all eleven unchanged to LoginPasswordFragmentUiKt.LoginPasswordFragment. Forwarding is
 * positional, so the constructor's argument order fixes which callback lands in which parameter.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductOptionsContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean enabled;
    public final boolean selected;
    /**
     * onClick through onSecondaryAction keep their constructor order. Swapping two same-typed
     * arguments, such as two Function0 values, still compiles but changes which action each
     * parameter triggers.
     */
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public ProductOptionsContent(String str, String str1, String str2, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.title = str;
        this.subtitle = str1;
        this.description = str2;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
        this.onChange = function1;
        this.onSelect = function12;
        this.onDismiss = function02;
        this.onPrimaryAction = function03;
        this.onSecondaryAction = function04;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from a fixed 1. The incoming Integer is only null-checked, which throws
        // NullPointerException if it is null.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginPasswordFragmentUiKt.LoginPasswordFragment(this.title, this.subtitle, this.description, this.enabled, this.selected, this.onClick, this.onChange, this.onSelect, this.onDismiss, this.onPrimaryAction, this.onSecondaryAction, composer, packBits);
        return Unit.INSTANCE;
    }
}
