/*
 * Click listener that ties one rating filter option to its view holder. Each click calls the
 * holder's selectOption with that same option, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import st.babyli.babylist.model.filter.CatalogRatingFilterOption;

public final class FilterOptionClickListener implements View.OnClickListener {
    public final CatalogFilterAdapter.RatingFilterViewHolder listener;
    public final CatalogRatingFilterOption option;

    public FilterOptionClickListener(CatalogFilterAdapter.RatingFilterViewHolder ratingFilterViewHolder, CatalogRatingFilterOption catalogRatingFilterOption) {
        this.listener = ratingFilterViewHolder;
        this.option = catalogRatingFilterOption;
    }

    @Override
    public final void onClick(View view) {
        this.listener.selectOption(this.option);
    }
}
