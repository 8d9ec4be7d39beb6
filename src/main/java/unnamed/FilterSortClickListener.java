/*
 * Click listener that opens the sort sheet on the captured catalog search screen, seeded with the
 * current sort from its filters.
 */
package unnamed;

import android.view.View;

import st.babyli.babylist.model.filter.CatalogFilters;

public final class FilterSortClickListener implements View.OnClickListener {
    public final CatalogProductSearchFragment screen;

    public FilterSortClickListener(CatalogProductSearchFragment catalogFragment2) {
        this.screen = catalogFragment2;
    }

    @Override
    public final void onClick(View view) {
        CatalogProductSearchFragment catalogFragment2 = this.screen;
        CatalogFilters catalogFilters = catalogFragment2.filters;
        // When no filters have been loaded yet, the sheet is opened with null as the current sort.
        catalogFragment2.showSortSheet(catalogFilters != null ? catalogFilters.getSort() : null);
    }
}
