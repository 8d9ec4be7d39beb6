/*
 * Holds the arguments of one button and, when called as a composable Function2 with a composer and
 * a changed value, passes them to ButtonComposables.Button together with that composer. It then
 * returns Unit.INSTANCE, as a Kotlin function object must return an Object.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentInvoker implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean visible;
    public final String label;
    public final TextStyleValues shape;

    public ButtonContentInvoker(String title, Modifier modifier, boolean enabled, boolean selected,
                                Function0 onClick, boolean visible, String label, TextStyleValues shape,
                                int changed) {
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.visible = visible;
        this.label = label;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast throws ClassCastException for a non-Composer argument, and the following
        // getClass on the changed Integer throws NullPointerException when it is null.
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed value passed to Button is always RecomposeScopeImplKt.updateChangedFlags(49), whatever the caller's changed
        // argument or the captured flags are.
        int packedChanged = RecomposeScopeImplKt.updateChangedFlags(49);
        // Fields go to Button in declaration order, then the composer and the packed flags.
        ButtonComposables.Button(this.title, this.modifier, this.enabled, this.selected,
                this.onClick, this.visible, this.label, this.shape, currentComposer, packedChanged);
        return Unit.INSTANCE;
    }
}
