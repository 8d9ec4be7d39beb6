package unnamed

import android.view.View

class RatingToggleClickListener(
    private val state: CatalogFilterAdapter.RatingFilterViewHolder,
    private val filterMap: MutableMap<String, Boolean>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The expanded state is flipped before the row is updated, so the row shows the new state.
        state.expanded = !state.expanded
        val binding = state.binding
        state.toggleExpansion(
            state.ratingFilter,
            binding.title,
            binding.expandIcon,
            binding.optionsContainer,
            binding.ratingBar,
            state.expanded,
            null,
            filterMap,
        )
    }
}
