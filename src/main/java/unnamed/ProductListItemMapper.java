/*
 * Callback given an index into the filter bar's applied filters. It builds a RemoveFilterEvent
 * from that filter's key and value and passes it to the stored mapper function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductListItemMapper implements Function1<Integer, Unit> {
    public final Function1 mapper;
    public final st.babyli.babylist.feature.shop.productlist.CatalogProductListFilterBarState item;

    public ProductListItemMapper(Function1 mapper, st.babyli.babylist.feature.shop.productlist.CatalogProductListFilterBarState item) {
        this.mapper = mapper;
        this.item = item;
    }

    @Override
    public final Unit invoke(Integer i) {
        int it = i.intValue();
        st.babyli.babylist.feature.shop.productlist.CatalogProductListFilterBarState state = item;
        // The index must be in range for appliedFilters, because a List's get throws
        // IndexOutOfBoundsException otherwise.
        st.babyli.babylist.feature.shop.productlist.RemoveFilterEvent event = new st.babyli.babylist.feature.shop.productlist.RemoveFilterEvent(
                state.appliedFilters.get(it).key,
                state.appliedFilters.get(it).value
        );
        this.mapper.invoke(
                event
        );
        return Unit.INSTANCE;
    }
}
