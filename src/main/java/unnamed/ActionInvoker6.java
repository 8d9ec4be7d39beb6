/*
 * Recomposition callback that calls CheckboxRow again with the captured enabled flag, title,
 * subtitle and click handler when Compose restarts that group. The second argument is only
 * null-checked and otherwise unused.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker6 implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function1 onClick;

    public ActionInvoker6(
            boolean enabled,
            String title,
            String subtitle,
            Function1 onClick,
            int stateFlags
    ) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ((Integer) unused).getClass();
        // The flags are always computed from the constant 1, not from stateFlags, which the
        // constructor accepts but does not store.
        final int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductListFiltersOverlayContentKt.CheckboxRow(
                enabled,
                title,
                subtitle,
                onClick,
                (Composer) composer,
                i
        );
        return Unit.INSTANCE;
    }
}
