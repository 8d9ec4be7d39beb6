package unnamed

import android.widget.CompoundButton

/**
 * The "any rating" button of the rating row of the filter sheet: checking it selects the
 * filter's default option (no minimum rating). It is unchecked only when the row selects a star
 * count, which has already been applied, so unchecking does nothing here.
 */
class RatingCheckedChangeListener(
    private val holder: CatalogFilterAdapter.RatingFilterViewHolder,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            holder.selectOption(holder.ratingFilter.defaultOption)
        }
    }
}
