/*
 * Restart lambda for RegistryUiKt.FilterButton. It captures the params, the expanded flag and two
 * ints. When invoked with a Composer, it calls FilterButton again with those values and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.main.RegistryUiKt;

public final class RegistryScreenLambda implements Function2 {

    public final /* synthetic */ RegistryScreen.RegistryScreenParams header;
    public final /* synthetic */ boolean expanded;
    public final /* synthetic */ int flags;
    public final /* synthetic */ int extra;

    public RegistryScreenLambda(RegistryScreen.RegistryScreenParams params, boolean z, int i, int i2) {
        this.header = params;
        this.expanded = z;
        this.flags = i;
        this.extra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // Only flags gets bit 0 set and goes through updateChangedFlags. extra is passed to
        // FilterButton exactly as captured.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RegistryUiKt.FilterButton(this.header, this.expanded, composer, i, this.extra);
        return Unit.INSTANCE;
    }

}
