package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;

public final class CatalogClickAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public CatalogClickAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CatalogProductListScreen.ListItem.AdItem adItem = (CatalogProductListScreen.ListItem.AdItem) this.first;
                CatalogProductListScreen.ProductListUiModel.SuccessState successState = (CatalogProductListScreen.ProductListUiModel.SuccessState) this.second;
                PageInteractionProperties pageInteractionProperties = adItem.ad.interactionProperties;
                if (pageInteractionProperties != null) {
                    successState.eventSink.invoke(new CatalogProductListScreen.ProductListEvent.AdClicked(pageInteractionProperties));
                }
                return Unit.INSTANCE;
            default:
                ((Function1) this.first).invoke(((RegistryScreen.RegistryListEntry.RowItem) ((RegistryScreen.RegistryListEntry) this.second)).item);
                return Unit.INSTANCE;
        }
    }
}
