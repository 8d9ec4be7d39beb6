package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Hands each scroll of the recommendations list to the sheet's visible-item tracker. */
class RecommendedScrollListener(
    private val sheet: RecommendedProductsSheet,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        sheet.recommendationsController?.updateVisibility(recyclerView, layoutManager)
    }
}
