/*
 * Shows the product list's filters in a bottom sheet and turns each control into a FilterAction
 * for the presenter; the sheet keeps no selection of its own. Content makes the presenter once and
 * hands it the navigator, so closing the overlay with a result is left to the presenter. Each
 * composition takes a fresh FilterState from present() and draws the facets from it. When the
 * overlay is opened on a filterKey, a marker before that facet is scrolled into view once.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.model.catalog.CatalogFacetFilterType
import st.babyli.babylist.model.catalog.CatalogProductListSortType

/**
 * The product list's sort and filters sheet, opened on [filterKey] (or at the top) with the
 * list's product count, facets, sort and selections, run by the sheet's presenter. Dismissing it
 * leaves them as they are; applying sends the sheet's selection back to the list.
 */
class FiltersOverlay(
    val totalCount: Int,
    val filters: List<CatalogFacetFilterType>,
    val sortType: CatalogProductListSortType,
    val selectedFilters: Map<String, FilterSelection>,
    val filterKey: String?,
    val presenterFactory: ProductListFiltersPresenter.Factory,
) : Overlay<FiltersOverlayResult> {
    /**
     * Both opt-ins are needed because ModalBottomSheet and bringIntoViewRequester are experimental
     * APIs.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<FiltersOverlayResult>) {
        // The requester is remembered so the spacer it is attached to and the effect that scrolls
        // use the same instance across recompositions.
        val requester = remember { BringIntoViewRequester() }
        // The presenter is built only on the first composition, from the overlay's values at that
        // time. filterKey is not passed to it, because scrolling is handled here.
        val presenter = remember { presenterFactory.create(totalCount, filters, sortType, selectedFilters, navigator) }
        // present() runs on every composition, so the rows below always show the presenter's
        // latest selections.
        val state = presenter.present()
        // A swipe or outside tap does not close anything here; it only sends Dismiss, and the
        // presenter decides what happens next.
        ModalBottomSheet(onDismissRequest = { state.eventSink(FilterAction.FilterActionCommand.Dismiss) }) {
            // Each facet under its label; boolean and multi-select facets are checked here.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Range and rating facets only show their label here. Only boolean and
                // multi-select facets get check boxes.
                for (entry in state.filters) {
                    // The when is exhaustive over the four entry kinds, so adding a kind makes
                    // this fail to compile until its key is read.
                    val key = when (entry) {
                        is FilterEntry.BooleanFilterWithSelection -> entry.filter.key
                        is FilterEntry.MultiSelectFilterWithSelection -> entry.filter.key
                        is FilterEntry.NumericRangeFilterWithSelection -> entry.filter.key
                        is FilterEntry.RatingFilterWithSelection -> entry.filter.key
                    }
                    // The zero-size spacer sits just before the matching facet, so bringing it
                    // into view scrolls to that facet's label.
                    if (filterKey != null && key == filterKey) Spacer(Modifier.bringIntoViewRequester(requester))
                    // A checked boolean row sends Bool(true); an unchecked one sends null, which
                    // clears that facet's selection instead of storing false.
                    when (entry) {
                        is FilterEntry.BooleanFilterWithSelection -> FilterCheckRow(
                            "${entry.filter.label} (${entry.filter.count})",
                            entry.selectedValues?.value == true,
                        ) { checked ->
                            state.eventSink(FilterAction.UpdatedFilter(entry.filter.key, FilterSelection.Bool(true).takeIf { checked }))
                        }
                        is FilterEntry.MultiSelectFilterWithSelection -> {
                            Text(entry.filter.label)
                            // With no selection yet, this is an empty set, so every value starts
                            // unchecked.
                            val selected = entry.selectedValues?.values.orEmpty()
                            for (value in entry.filter.values) {
                                // For example, with {a} selected, checking b sends {a, b}.
                                // Unchecking a from {a} leaves an empty set, which is sent as null
                                // so the facet is cleared.
                                FilterCheckRow("${value.label} (${value.count})", value.value in selected) { checked ->
                                    val values = if (checked) selected + value.value else selected - value.value
                                    state.eventSink(
                                        FilterAction.UpdatedFilter(entry.filter.key, FilterSelection.MultiSelect(values).takeIf { values.isNotEmpty() }),
                                    )
                                }
                            }
                        }
                        is FilterEntry.NumericRangeFilterWithSelection -> Text(entry.filter.label)
                        is FilterEntry.RatingFilterWithSelection -> Text(entry.filter.label)
                    }
                }
                // OK only sends ApplyChanges. The sort and selections go back through the
                // presenter, not from here.
                Button(onClick = { state.eventSink(FilterAction.FilterActionCommand.ApplyChanges) }) {
                    // The button uses the platform's own "OK" string.
                    Text(stringResource(android.R.string.ok))
                }
                // The effect is keyed on the remembered requester, so it runs once, after the
                // spacer is in place, and not on each recomposition.
                LaunchedEffect(requester) {
                    if (filterKey != null) requester.bringIntoView()
                }
            }
        }
    }

    /**
     * Only the check box takes clicks; the text next to it is just a label.
     */
    @Composable
    private fun FilterCheckRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = onCheckedChange)
            Text(text)
        }
    }

    /**
     * The factory takes every value except presenterFactory, which the implementation supplies
     * itself.
     */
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
