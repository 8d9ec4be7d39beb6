/*
 * Captures everything a dialog needs and, when invoked with a Composer, hands it all to at.b. The
 * constructor's last int argument is not kept in any field.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DialogContentLambda6 implements Function2 {
    public final Function2 content;
    public final boolean dismissible;
    public final Modifier style;
    public final Function0 onDismiss;
    public final ComposableLambda owner;
    public final a0b colors;
    public final f4c typography;

    /**
     * Each field is assigned once here. The trailing $$dirty argument is accepted but dropped.
     */
    public DialogContentLambda6(ComposableLambda $owner, Function0 $onDismiss, Modifier $style, Function2 content2, boolean $dismissible, a0b $colors, f4c $typography, int $$dirty) {
        this.owner = $owner;
        this.onDismiss = $onDismiss;
        this.style = $style;
        this.content = content2;
        this.dismissible = $dismissible;
        this.colors = $colors;
        this.typography = $typography;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(24583);
        // Arguments go in the order owner, onDismiss, style, content, dismissible, colors,
        // typography. The flags are always RecomposeScopeImplKt.updateChangedFlags(24583), whatever the caller passed.
        at.b(this.owner, this.onDismiss, this.style, this.content, this.dismissible, this.colors, this.typography, $composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
