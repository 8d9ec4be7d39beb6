package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt;

public final class RegistryItemsContent implements Function2 {
    public final boolean showHeader;
    public final boolean isEditable;
    public final List items;
    public final Function0 onClick;

    public RegistryItemsContent(boolean showHeader, boolean isEditable, List items, Function0 onClick, int flags) {
        this.showHeader = showHeader;
        this.isEditable = isEditable;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RegistryDetailsUiKt.RegistryItems(this.showHeader, this.isEditable, this.items, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
