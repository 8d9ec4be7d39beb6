/*
 * A no-argument supplier whose behaviour is fixed by the constructor used. Id 0 reads the
 * DataResult held in a MutableState and returns HomeProductsPresenter.findProductsItem for it. Id
 * 1 looks up an element in an ElementSource and returns FOUND or MISSING.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.home.products.HomeProductsPresenter;
import st.babyli.babylist.model.DataResult;

public final class ProductsStateMapper implements Function0 {
    public final int classId;
    public final Object target;

    /**
     * Selects the element-lookup branch.
     */
    public ProductsStateMapper(ElementSource source) {
        this.classId = 1;
        this.target = source;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        Object target = this.target;
        switch (classId) {
            case 0:
                // The state is read on each call, so the result follows its current value; the
                // target must be a MutableState holding a DataResult.
                return HomeProductsPresenter.findProductsItem((DataResult) ((MutableState) target).getValue());
            default:
                // A null lookup result maps to MISSING and anything else to FOUND.
                return ElementLookup.findElement((ElementSource) target) != null ? ElementResult.FOUND : ElementResult.MISSING;
        }
    }

    /**
     * Selects branch 0 with productsState as the target.
     */
    public ProductsStateMapper(HomeProductsPresenter presenter, MutableObservableState productsState) {
        this.classId = 0;
        this.target = productsState;
    }
}
