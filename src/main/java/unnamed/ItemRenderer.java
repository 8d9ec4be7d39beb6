/*
 * Redraws the checklist search bar during recomposition by calling
 * RegistryChecklistAddItemUiKt.searchBar with the stored function and the flags from
 * updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUiKt;

public final class ItemRenderer implements Function2 {
    public final Function1 content;

    public ItemRenderer(int i, Function1 function1) {
        this.content = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        RegistryChecklistAddItemUiKt.searchBar(this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
