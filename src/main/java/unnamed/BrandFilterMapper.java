/*
 * Maps a catalog filter option to its display value through CatalogBrandFilter.displayValueOf. Any
 * other input type fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.model.filter.CatalogBrandFilter;
import st.babyli.babylist.model.interfaces.CatalogFilterOption;

public final class BrandFilterMapper implements Function1 {
    @Override
    public final Object invoke(Object filter) {
        var brandFilter = CatalogBrandFilter.displayValueOf((CatalogFilterOption) filter);
        return brandFilter;
    }
}
