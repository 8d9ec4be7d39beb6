/*
 * Function adapter that casts its argument to Double and returns CatalogPriceFilter.formatPrice of
 * it; any other argument type fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.model.filter.CatalogPriceFilter;

public final class CatalogPriceFilterMapper implements Function1 {
    public CatalogPriceFilterMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        return CatalogPriceFilter.formatPrice((Double) p0);
    }
}
