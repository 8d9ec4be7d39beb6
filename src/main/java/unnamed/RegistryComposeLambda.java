/*
 * Replays one externalRegistryEditableRow call with the captured registry, enabled flag, click and
 * long-click callbacks, modifier and long value. It passes the Composer given as the first
 * argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.registry.ExternalRegistry;

public final class RegistryComposeLambda implements Function2 {
    public final boolean enabled;

    public final int flags;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Modifier state;

    public final ExternalRegistry registry;
    public final long duration;

    public RegistryComposeLambda(ExternalRegistry registry, boolean button, Function0 onClick, Function0 onLongClick, Modifier modifier, long p6, int flags) {
        this.registry = registry;
        // enabled comes from the constructor's button parameter and duration from p6.
        this.enabled = button;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.state = modifier;
        this.duration = p6;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // The captured flags with bit 0 set go through updateChangedFlags to form the mask. For
        // example, flags 0 becomes updateChangedFlags(1).
        int packedBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        ExternalRegistriesUiKt.externalRegistryEditableRow(this.registry, this.enabled, this.onClick, this.onLongClick, this.state, this.duration, composer, packedBits);
        Unit result = Unit.INSTANCE;
        return result;
    }
}
