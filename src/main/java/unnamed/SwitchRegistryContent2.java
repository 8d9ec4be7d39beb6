/*
 * Emits the create-new-list section of the switch-registry screen for the held state. It passes
 * the captured changed flags with the lowest bit ORed in through updateChangedFlags. Only the
 * composer argument of invoke is read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen;
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryUiKt;

public final class SwitchRegistryContent2 implements Function2 {
    public final SwitchRegistryScreen.State state;
    public final int changedFlags;

    public SwitchRegistryContent2(SwitchRegistryScreen.State state, int i) {
        this.state = state;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        SwitchRegistryUiKt.createNewListSection(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
