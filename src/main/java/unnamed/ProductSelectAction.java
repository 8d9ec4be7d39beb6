package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;
import st.babyli.babylist.feature.shop.productlist.ProductListItem;
import st.babyli.babylist.model.product.AddableProduct;
import com.slack.circuit.runtime.CircuitUiState;

public final class ProductSelectAction implements Function0 {
    public final int kind;
    public final CircuitUiState state;
    public final Object target;

    public ProductSelectAction(int kind, CircuitUiState state, Object target) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object obj = this.target;
        CircuitUiState obj2 = this.state;
        switch (kind) {
            case 0:
                CatalogProductListScreen.ProductListUiModel.SuccessState successState = (CatalogProductListScreen.ProductListUiModel.SuccessState) obj2;
                ProductListItem productListItem = (ProductListItem) obj;
                Function1 onProductClick = successState.onProductClick;
                AddableProduct addableProduct = productListItem.addableProduct;
                if (addableProduct != null) {
                    obj = new CatalogProductListScreen.Event.ProductListEvent.AddableClicked(addableProduct);
                } else {
                    obj = new CatalogProductListScreen.Event.ProductListEvent.ProductClicked(productListItem.product);
                }
                onProductClick.invoke(obj);
                return unit;
            default:
                RegistryChecklistAddItemScreen.State registryChecklistAddItemState = (RegistryChecklistAddItemScreen.State) obj2;
                RegistryChecklistAddItemScreen.StoreSelection storeSelection = (RegistryChecklistAddItemScreen.StoreSelection) obj;
                RegistryChecklistAddItemScreen.StoreSelection.ExternalStore externalStore;
                registryChecklistAddItemState.eventSink.invoke(new RegistryChecklistAddItemScreen.Event.ExternalStoreClicked(
                        (externalStore = (RegistryChecklistAddItemScreen.StoreSelection.ExternalStore) storeSelection).searchUrl,
                        externalStore.name, externalStore.searchTerm));
                return unit;
        }
    }
}
