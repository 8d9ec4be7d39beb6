/*
 * Click listener that passes its captured CatalogItem to the click listener currently stored on
 * the view holder.
 */
package unnamed;

import android.view.View;

import st.babyli.babylist.model.catalog.CatalogItem;

public final class CatalogItemClickListener implements View.OnClickListener {
    public final CatalogItemAdapter.ComposeViewHolder holder;
    public final CatalogItem catalogItem;

    public CatalogItemClickListener(CatalogItemAdapter.ComposeViewHolder composeViewHolder, CatalogItem catalogItem) {
        this.holder = composeViewHolder;
        this.catalogItem = catalogItem;
    }

    @Override
    public final void onClick(View view) {
        CatalogItemAdapter.ItemClickListener clickListener = this.holder.clickListener;
        // clickListener is read at click time, so a listener set after binding is used, and a null
        // one makes the click do nothing.
        if (clickListener != null) {
            clickListener.onItemClick(this.catalogItem);
        }
    }
}
