/*
 * Restart callback for DialogContent: it holds the eight arguments of one DialogContent call plus
 * its changed flags, and each invocation with a Composer repeats that call and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda2 implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean primary;
    public final boolean secondary;
    public final boolean destructive;
    public final String subtitle;
    public final TextStyleValues icon;
    /**
     * Changed flags of the original call; invoke sets their lowest bit before passing them through
     * updateChangedFlags.
     */
    public final int flags;

    public DialogContentLambda2(String str, boolean z, Function0 function0, boolean z2, boolean z3, boolean z4, String str2, TextStyleValues textStyleValues, int i) {
        this.title = str;
        this.enabled = z;
        this.onClick = function0;
        this.primary = z2;
        this.secondary = z3;
        this.destructive = z4;
        this.subtitle = str2;
        this.icon = textStyleValues;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        // The Integer argument is only cast and null-checked; its value does not affect the call.
        Composer composer2 = (Composer) composer;
        ((Integer) intValue).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DialogContentKt.DialogContent(title, enabled, onClick, primary, secondary, destructive, subtitle, icon, composer2, i);
        return Unit.INSTANCE;
    }
}
