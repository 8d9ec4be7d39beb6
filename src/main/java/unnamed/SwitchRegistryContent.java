/*
 * A composable lambda that draws a registry's title and item count through regTitleAndItemCount,
 * using the stored name and index. Its change flags come from updateChangedFlags(7) rather than
 * from obj2.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryUiKt;

public final class SwitchRegistryContent implements Function2 {
    public final String registryName;
    public final int index;

    public SwitchRegistryContent(String str, int i, int i2) {
        this.registryName = str;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // The argument order is index, flags, composer, then name, which differs from the field
        // order; keep it when editing the call.
        SwitchRegistryUiKt.regTitleAndItemCount(this.index, changed, composer, this.registryName);
        return Unit.INSTANCE;
    }
}
