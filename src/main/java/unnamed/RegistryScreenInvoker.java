package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.RegistryScreen;

public final class RegistryScreenInvoker implements Function2 {
    public final RegistryScreen.RegistryListItem item;

    public RegistryScreenInvoker(RegistryScreen.RegistryListItem registryListItem, int i) {
        this.item = registryListItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        RegistryScreenUi.itemInfo(this.item, composer, packBits);
        return Unit.INSTANCE;
    }
}
