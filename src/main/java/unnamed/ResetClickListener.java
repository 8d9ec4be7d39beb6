/*
 * Click handler that opens the host fragment's sort sheet by calling showSortSheet with null.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ResetClickListener implements View.OnClickListener {
    public final CatalogProductSearchFragment host;

    public ResetClickListener(CatalogProductSearchFragment catalogFragment2) {
        this.host = catalogFragment2;
    }

    @Override
    public final void onClick(View view) {
        List<String> storeSlugs = CatalogProductSearchFragment.STORE_SLUGS;
        this.host.showSortSheet(null);
    }
}
