package unnamed

import android.view.View

class RatingToggleClickListener(
    private val state: CatalogFilterAdapter.RatingFilterViewHolder,
    private val filterMap: Map<String, String>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Selection is flipped before the row is updated, so the row shows the new state.
        state.selected = !state.selected
        val binding = state.binding
        state.updateRatingFilter(
            state.ratingFilter,
            binding.filterRow,
            binding.checkBox,
            binding.label,
            binding.count,
            state.selected,
            null,
            filterMap,
        )
    }
}
