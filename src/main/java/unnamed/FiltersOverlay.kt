package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.model.catalog.CatalogFacetFilterType
import st.babyli.babylist.model.catalog.CatalogProductListSortType

/**
 * The product list's sort and filters sheet, opened on [filterKey] (or at the top) with the
 * list's product count, facets, sort and selections. Dismissing it leaves them as they are.
 */
class FiltersOverlay(
    val totalCount: Int,
    val filters: List<CatalogFacetFilterType>,
    val sortType: CatalogProductListSortType,
    val selectedFilters: Map<String, FilterSelection>,
    val filterKey: String?,
) : Overlay<FiltersOverlayResult> {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<FiltersOverlayResult>) {
        ModalBottomSheet(onDismissRequest = { navigator.finish(FiltersOverlayResult.Dismissed) }) {
        }
    }

    fun interface Factory {
        fun create(
            totalCount: Int,
            filters: List<CatalogFacetFilterType>,
            sortType: CatalogProductListSortType,
            selectedFilters: Map<String, FilterSelection>,
            filterKey: String?,
        ): FiltersOverlay
    }
}
