package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.filter.CatalogFilters
import st.babyli.babylist.model.filter.CatalogSortFilter
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilterOption
import st.babyli.babylist.model.interfaces.OnFilterChangedListener
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The catalog search's sort and filter sheet. It edits [tempFilters], a copy the caller hands in,
 * counts the loaded [items] the filters keep, and reports [Result.Applied] with the edited copy
 * when the user applies, or [Result.Canceled] when the sheet is dismissed otherwise.
 */
class FilterChangeRelay : BottomSheetDialogFragment(), OnFilterChangedListener {

    sealed interface Result {
        data object Canceled : Result
        data class Applied(val filters: CatalogFilters) : Result
    }

    /** Which section the sheet opens to: the sort section (argument "openTo" 0) or none. */
    enum class SortOpenTo { SORT, NONE }

    @Inject
    lateinit var filterSource: StringResolver

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    var items: List<CatalogItem> = emptyList()
    lateinit var tempFilters: CatalogFilters

    /** The filters the sheet edits (the caller's copy). */
    var filters: CatalogFilters
        get() = tempFilters
        set(value) {
            tempFilters = value
        }

    var onChange: (Result) -> Unit = {}
    var sortOpenTo: SortOpenTo = SortOpenTo.NONE
    private var result: Result = Result.Canceled
    private var recycler: RecyclerView? = null
    private var applyButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.catalog_filter_sheet, container, false)
        sortOpenTo = if (arguments?.getInt("openTo", -1) == 0) SortOpenTo.SORT else SortOpenTo.NONE
        recycler = view.requireViewById<RecyclerView>(R.id.filterRecycler).apply {
            layoutManager = LinearLayoutManager(context)
        }
        applyButton = view.requireViewById<Button>(R.id.applyFilters).apply {
            setOnClickListener {
                result = Result.Applied(tempFilters)
                dismiss()
            }
        }
        view.requireViewById<View>(R.id.clearFilters).setOnClickListener(ClearFiltersClickListener(this))
        refreshItems(items, tempFilters)
        updateResultCount(tempFilters.applyFilters(items).size)
        arguments?.getInt("openTo", -1)?.takeIf { it >= 0 }?.let { recycler?.scrollToPosition(it) }
        return view
    }

    override fun onDestroyView() {
        recycler = null
        applyButton = null
        super.onDestroyView()
    }

    /** Rebinds the filter rows for [items] with [filters]; each section starts expanded. */
    fun refreshItems(items: List<CatalogItem>, filters: CatalogFilters) {
        val states = LinkedHashMap<String, Boolean>()
        filters.getSupportedFilters().forEach { states[it.name] = true }
        recycler?.adapter = CatalogFilterAdapter(filters, items, states, this, viewLifecycleOwner.lifecycleScope, filterSource)
    }

    fun updateResultCount(count: Int) {
        applyButton?.text = "${getString(R.string.done_action)} ($count)"
    }

    override fun onFilterChanged(filter: CatalogFilter, option: CatalogFilterOption?) {
        tempFilters.updateFilter(filter)
        updateResultCount(tempFilters.applyFilters(items).size)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onChange(result)
    }
}

/**
 * Takes over the filters the filter sheet applied (a Canceled sheet changes nothing). [items] is
 * the list the filters work on, the one the sheet counted.
 */
fun CatalogFilters.setEvent(event: FilterChangeRelay.Result, items: List<CatalogItem>) {
    val applied = (event as? FilterChangeRelay.Result.Applied)?.filters ?: return
    listOf(applied.brand, applied.fsaHsa, applied.inStock, applied.onSale, applied.productType, applied.price, applied.rating, applied.sort)
        .forEach(::updateFilter)
    setItems(items, true, CatalogSortFilter.SortType.SEARCH)
}
