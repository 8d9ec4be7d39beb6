/*
 * Re-runs the switch settings row composable with the arguments captured at construction, as a
 * Function2 taking the composer and an Integer. The Integer is only cast, so any other argument
 * type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final Modifier state;
    public final String label;
    public final String tag;
    public final boolean enabled;
    public final Function1 onClick;
    public final int flags;
    public final int changed;
    
    public ComposableLambda(final Modifier state, final String label, final String tag, final boolean enabled, final Function1 onClick, final int n, final int changed) {
        this.state = state;
        this.label = label;
        this.tag = tag;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = n;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CompositionHost composer = (CompositionHost)o;
        ((Integer)o2).getClass();
        // The stored flags get bit 0x1 set and pass through updateChangedFlags, while changed is
        // handed over untouched.
        SettingsRowKt.switchSettingsRow(this.state, this.label, this.tag, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.changed);
        return Unit.INSTANCE;
    }
}
