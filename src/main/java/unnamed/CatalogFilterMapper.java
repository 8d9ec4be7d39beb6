/*
 * Maps its argument by variant: variant 0 gives a catalog item's brand, and any other variant
 * builds a fixed ElapsedTime and ignores its clock source.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.model.catalog.CatalogItem;
import st.babyli.babylist.model.filter.CatalogBrandFilter;

public final class CatalogFilterMapper implements Function1 {
    public final int variant;

    public CatalogFilterMapper(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return CatalogBrandFilter.brandOf((CatalogItem) obj);
            default:
                ((ClockSource) obj).getClass();
                return new ElapsedTime(BackgroundModifiers.timeOf(4));
        }
    }
}
