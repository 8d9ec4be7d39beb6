package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import st.babyli.babylist.model.filter.CatalogFilters;

public final class FsaHsaToggleClickListener implements View.OnClickListener {
    public final CatalogProductSearchFragment fragment;

    public FsaHsaToggleClickListener(CatalogProductSearchFragment catalogFragment2) {
        this.fragment = catalogFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CatalogProductSearchFragment catalogFragment2 = this.fragment;
        FragmentCatalogBinding fragmentCatalogBinding = catalogFragment2.binding;
        CatalogFilters catalogFilters = catalogFragment2.filters;
        if (fragmentCatalogBinding != null) {
            RecyclerView recyclerView = fragmentCatalogBinding.filtersLayout.recyclerView;
            if (catalogFilters != null) {
                boolean z = !catalogFilters.getFsaHsa().getFsaHsaOnly();
                catalogFilters.getFsaHsa().setFsaHsaOnly(z);
                fragmentCatalogBinding.fsaHsaLayout.toggleButton.setSelected(z);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                Objects.requireNonNull(adapter);
                CatalogSearchResultsAdapter catalogAdapter = (CatalogSearchResultsAdapter) adapter;
                RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                Objects.requireNonNull(adapter2);
                CatalogSearchResultsAdapter.setButtonSelected(((CatalogSearchResultsAdapter) adapter2).headerDivider, z);
                catalogFragment2.renderResults((String) catalogFragment2.searchQuery.getValue(), false);
            }
        }
    }
}
