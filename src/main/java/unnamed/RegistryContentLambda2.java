/*
 * Replays externalRegistryIconAndName with the captured registry, enabled flag, token and modifier
 * when Compose restarts the scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.registry.ExternalRegistry;

public final class RegistryContentLambda2 implements Function2 {
    public final ExternalRegistry registry;
    public final boolean enabled;
    public final long token;
    public final Modifier state;
    public final int flags;
    /**
     * Passed as the final argument of the replayed call, after the changed flags.
     */
    public final int mode;

    public RegistryContentLambda2(ExternalRegistry registry, boolean enabled, long token, Modifier state, int flags, int mode) {
        this.registry = registry;
        this.enabled = enabled;
        this.token = token;
        this.state = state;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer last = (Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        // Throws NullPointerException if the boxed changed value is null; the value is then
        // discarded.
        boxedChanged.getClass();
        // The replay uses the stored flags with the low bit ORed in, run through
        // updateChangedFlags. The incoming changed value is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ExternalRegistriesUiKt.externalRegistryIconAndName(registry, this.enabled, this.token, this.state, last, changed, this.mode);
        return Unit.INSTANCE;
    }
}
