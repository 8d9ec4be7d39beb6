/*
 * Renders one of two composables as a two-argument function chosen by kind. Kind 0 asks the stored
 * helper to draw its content. Any other kind draws the registry filter item settings from the
 * stored state. Both pass constant change flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterUiKt;

public final class SwitchFunction22 implements Function2 {

    public final int kind;
    public final Object target;

    /**
     * Only the second int becomes kind, and the first is not stored.
     */
    public SwitchFunction22(int i, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                RegItemDetailsHelper regItemDetailsHelper = (RegItemDetailsHelper) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The helper takes the flags before the composer, unlike the filter call, which
                // takes the composer first.
                regItemDetailsHelper.content(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            // Any kind other than 0 treats target as a RegistryFilterState, so other target types
            // fail in this cast.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                RegistryFilterUiKt.itemSettings((RegistryFilterScreen.RegistryFilterState) target, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
