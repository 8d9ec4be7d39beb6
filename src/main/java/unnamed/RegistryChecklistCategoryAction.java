package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUiKt;

public final class RegistryChecklistCategoryAction implements Function2 {
    public final ChecklistSub registryScope;
    public final DropdownMenuState checklistState;
    public final Function0 onAddItem;
    public final Function0 onDismiss;

    public RegistryChecklistCategoryAction(ChecklistSub checklistSub, DropdownMenuState dropdownMenuState, Function0 function0, Function0 function02, int i) {
        this.registryScope = checklistSub;
        this.checklistState = dropdownMenuState;
        this.onAddItem = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RegistryChecklistCategoryUiKt.subcategoryRow(this.registryScope, this.checklistState, this.onAddItem, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
