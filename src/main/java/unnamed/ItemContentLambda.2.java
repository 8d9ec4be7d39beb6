package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUiKt;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListHeadersKt;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;

public final class ItemContentLambda implements Function2 {
    public final int kind;
    public final Object target;

    public ItemContentLambda(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                CatalogProductListScreen.ListItem.CategoryHeaderItem categoryHeaderItem = (CatalogProductListScreen.ListItem.CategoryHeaderItem) this.target;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                CatalogProductListHeadersKt.header(categoryHeaderItem, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                PasswordRequirements passwordRequirements = (PasswordRequirements) this.target;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                PasswordRequirementsUiKt.requirements(passwordRequirements, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                RegistryChecklistAddItemScreen.RegistryChecklistAddItemState registryChecklistAddItemState = (RegistryChecklistAddItemScreen.RegistryChecklistAddItemState) this.target;
                Composer composer4 = (Composer) composer;
                ((Integer) changed).getClass();
                RegistryChecklistAddItemUiKt.checklistAddItemContent(registryChecklistAddItemState, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
