/*
 * Function2 over a Composer and an Integer that renders ExternalRegistryRow with the registry and
 * click callback captured at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen;
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesUiKt;

public final class BulkTransferActionHandler implements Function2 {
    public final Function0 onClick;
    public final BulkTransferRegistriesScreen.UiTransferRegistry registry;

    public BulkTransferActionHandler(BulkTransferRegistriesScreen.UiTransferRegistry uiTransferRegistry, Function0 function0, int i) {
        this.registry = uiTransferRegistry;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked. The changed flags passed on are always
        // recomputed from the constant 1 through updateChangedFlags.
        BulkTransferRegistriesUiKt.ExternalRegistryRow(this.registry, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
