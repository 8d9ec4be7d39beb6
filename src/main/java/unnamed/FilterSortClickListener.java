package unnamed;

import android.view.View;

import st.babyli.babylist.model.filter.CatalogFilters;

public final class FilterSortClickListener implements View.OnClickListener {
    public final CatalogFragment2 screen;

    public FilterSortClickListener(CatalogFragment2 catalogFragment2) {
        this.screen = catalogFragment2;
    }

    @Override
    public final void onClick(View view) {
        // filters may be null. In that case the sort sheet is still opened, with a null sort and
        // no preselected option.
        CatalogFragment2 catalogFragment2 = this.screen;
        CatalogFilters catalogFilters = catalogFragment2.filters;
        catalogFragment2.showSortSheet(catalogFilters != null ? catalogFilters.getSort() : null);
    }
}
