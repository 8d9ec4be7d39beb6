package unnamed;

import android.view.View;

import java.util.List;

public final class ResetClickListener implements View.OnClickListener {
    public final CatalogFragment2 host;

    public ResetClickListener(CatalogFragment2 catalogFragment2) {
        this.host = catalogFragment2;
    }

    /**
     * The view is ignored; every click calls showSortSheet with null.
     */
    @Override
    public final void onClick(View view) {
        List<String> storeSlugs = CatalogFragment2.STORE_SLUGS;
        this.host.showSortSheet(null);
    }
}
