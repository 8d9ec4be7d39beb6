/*
 * Click handler for a category guide. It builds an open-guide navigation event from the tapped
 * guide's URL and title, sends it through the list state's event callback, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;
import st.babyli.babylist.model.CatalogCategoryGuide;

// Category guide click lambda。
public final class CategoryGuideClickLambda implements Function1 {
    public final CatalogProductListScreen.ProductListUiModel.SuccessState listCallbacks;

    public CategoryGuideClickLambda(CatalogProductListScreen.ProductListUiModel.SuccessState successState) {
        this.listCallbacks = successState;
    }

    @Override
    public final Object invoke(Object obj) {
        CatalogCategoryGuide it = (CatalogCategoryGuide) obj;
        // getClass() throws NullPointerException for a null guide, so no event is sent in that
        // case.
        it.getClass();
        this.listCallbacks.onEvent.invoke(new CatalogProductListScreen.ProductListEvent.Navigate.OpenGuide(it.getUrl(), it.getTitle()));
        return Unit.INSTANCE;
    }
}
