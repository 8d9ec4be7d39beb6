/*
 * Renders a RecyclerView of catalog filter panels. Each supported filter maps to a view type, and
 * each view type gets a hand-looked-up layout and one of five holder classes. `onBindViewHolder`
 * binds each holder to the list that `filters.applyFilters` returns for that row's filter. Holders
 * send user edits back through the adapter's `onFilterChanged`. That method stores the updated
 * filter, queues redraws of the other non-sort rows on the main dispatcher, then forwards the
 * event to `listener`. Expanded state is kept per filter name in the shared `filterStates` map, so
 * it outlives holder recycling, and `isFilterSelected` reads missing names as true.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textview.MaterialTextView
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import st.babyli.babylist.App
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.filter.CatalogBrandFilter
import st.babyli.babylist.model.filter.CatalogFilters
import st.babyli.babylist.model.filter.CatalogFsaHsaFilter
import st.babyli.babylist.model.filter.CatalogInStockFilter
import st.babyli.babylist.model.filter.CatalogOnSaleFilter
import st.babyli.babylist.model.filter.CatalogPriceFilter
import st.babyli.babylist.model.filter.CatalogProductTypeFilter
import st.babyli.babylist.model.filter.CatalogRatingFilter
import st.babyli.babylist.model.filter.CatalogRatingFilterOption
import st.babyli.babylist.model.filter.CatalogReviewFilters
import st.babyli.babylist.model.filter.CatalogSortFilter
import st.babyli.babylist.model.filter.CatalogSortFilterOption
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilterOption
import st.babyli.babylist.model.interfaces.OnFilterChangedListener
import st.babyli.babylist.ui.view.RatingBar
import timber.log.Timber

/**
 * `filterStates` is written by every holder that calls `toggleExpansion`, keyed by filter name.
 * `scope` queues this adapter's change notifications and is handed to list-style holders for
 * theirs.
 */
class CatalogFilterAdapter(private val filters: CatalogFilters, private val items: List<CatalogItem>, private val filterStates: LinkedHashMap<String, Boolean>, private val listener: FilterChangeRelay, private val scope: LifecycleCoroutineScope, private val displayContext: StringResolver): RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnFilterChangedListener {
    /**
     * Base holder: `bind` does nothing here and is overridden by every holder this adapter
     * creates. The two helpers below keep the header title, summary, icon and options area in step
     * with `expanded`.
     */
    open class FilterViewHolder(view: View, val displayContext: StringResolver): RecyclerView.ViewHolder(view) {
        /**
         * Starts as true, the same value `isFilterSelected` returns for a name with no entry, so a
         * first bind of an unseen filter skips `toggleExpansion`.
         */
        var expanded: Boolean = true

        open fun bind(filter: CatalogFilter, items: List<CatalogItem>, filterStates: MutableMap<String, Boolean>) = Unit
        
        /**
         * The title gets a count suffix only when both `filter` and `count` are non-null. Because
         * `&&` binds tighter than `||`, the suffix appears if the holder is expanded with the
         * filter enabled, or if the filter is any of the four listed types. Example: a brand
         * filter with 12 matches reads "Brand (12)" when expanded and enabled, and plain "Brand"
         * otherwise. A price filter always gets the suffix.
         */
        fun bindLabelAndCount(filter: CatalogFilter?, title: TextView, summary: View?, expanded: Boolean, count: Int?) {
            // With a null filter or count the title is left as it was, which is why callers set
            // `title.text` to the plain name first.
            if (filter != null && count != null) {
                // Update the filter title to include the count of matching items (the holder's own state decides here)
                title.text = if (this.expanded && filter.isEnabled || filter is CatalogInStockFilter || filter is CatalogOnSaleFilter || filter is CatalogFsaHsaFilter || filter is CatalogPriceFilter) {
                    "${filter.name} ($count)"
                } else {
                    filter.name
                }
            }

            // If this filter has an associated summary indicator, synchronize its contents with the filter state
            if (summary is TextView) {
                // A null filter writes null text into the summary.
                summary.text = filter?.activeFiltersDisplay(displayContext)
            } else if (summary is RatingBar) {
                // Rating filters show their selection in a `RatingBar` summary
                val ratingFilter = (filter as? CatalogRatingFilter)
                // A non-rating filter paired with a `RatingBar` leaves that bar untouched.
                if (ratingFilter != null) {
                    val rating = ratingFilter.getSelectedOption().rating
                    // A null rating keeps the bar's previous star value; only the accessibility
                    // text below is updated.
                    if (rating != null) {
                        summary.rating = rating.toFloat()
                    }
                    summary.contentDescription = ratingFilter.activeFiltersDisplay(displayContext)
                }
            }

            // Hide the summary for disabled filters or when the passed state is off
            summary?.visibility = if ((filter != null && !filter.isEnabled) || !expanded) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        /**
         * Call order matters: icon, then options visibility, then the saved state, then
         * `bindLabelAndCount`. Because `count` defaults to null, the title text is not changed
         * here. Only the summary text and visibility are refreshed, using the new `expanded`
         * value.
         */
        fun toggleExpansion(filter: CatalogFilter?, title: TextView, icon: ImageView, options: View, summary: View, expanded: Boolean, count: Int? = null, filterStates: MutableMap<String, Boolean>) {
            // Set the expand icon
            icon.setImageDrawable(if (expanded) {
                title.context.getDrawable(R.drawable.arrow_up)
            } else {
                title.context.getDrawable(R.drawable.arrow_down)
            })

            // The options are shown only while the state is off
            options.visibility = if (expanded) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Save the state for this filter
            filter?.let {
                // Saved by name, so the next bind of this filter on any recycled holder restores
                // it through `isFilterSelected`. Filters that share a name share one entry.
                filterStates[it.name] = expanded
            }

            // Update the filter title and summary for the new state
            bindLabelAndCount(filter, title, summary, expanded, count)
        }

        companion object {
            /**
             * A name with no entry counts as true. For example, an empty map yields true for every
             * filter, which matches a fresh holder's `expanded`, so nothing toggles on first bind.
             */
            fun isFilterSelected(filter: CatalogFilter, filterStates: Map<String, Boolean>): Boolean {
                return filterStates[filter.name] ?: true
            }
        }
    }

    // region Overrides of RecyclerView.Adapter<RecyclerView.ViewHolder>
    override fun getItemCount(): Int = filters.getSupportedFilters().size
    /**
     * These numbers are the `viewType` keys that `onCreateViewHolder` switches on. Three filter
     * classes share the checkbox type 3. Anything unmatched gets -1, which reaches `error("Invalid
     * filter!")` at creation time.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filters.getSupportedFilters()[position]) {
            is CatalogBrandFilter, is CatalogProductTypeFilter -> 0
            is CatalogInStockFilter, is CatalogOnSaleFilter, is CatalogFsaHsaFilter -> 3
            is CatalogPriceFilter -> 1
            is CatalogRatingFilter -> 2
            is CatalogSortFilter -> 4
            else -> -1
        }
    }
    /**
     * Each branch inflates a layout and looks up every required child by ID, failing through
     * `missingView` if one is absent. It then wraps the views in a binding and builds the holder.
     * The root is cast to `ConstraintLayout`, so a layout with a different root type throws
     * `ClassCastException`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = ViewInflater.inflate(parent, R.layout.list_filter, parent, false)
                val header = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.catalog_filter_adapter_header) ?: missingView(view, R.id.catalog_filter_adapter_header)
                val expandIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.expand_icon) ?: missingView(view, R.id.expand_icon)
                // The result is discarded; the lookup only makes a layout that lacks this view
                // fail at creation.
                ViewBindings.findChildViewById<ImageView>(view, R.id.catalog_filter_adapter) ?: missingView(view, R.id.catalog_filter_adapter)
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler) ?: missingView(view, R.id.recycler)
                val summary = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.summary) ?: missingView(view, R.id.summary)
                val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.catalog_filter_adapter_title) ?: missingView(view, R.id.catalog_filter_adapter_title)
                // `parent = this` routes option edits back into this adapter's `onFilterChanged`,
                // and `scope` is used for the options list's notifications.
                ListFilterViewHolder(binding = ListFilterBinding(view as ConstraintLayout, header, expandIcon, recycler, summary, title), parent = this, scope = scope, displayContext = displayContext)
            }
            1 -> {
                val view = ViewInflater.inflate(parent, R.layout.list_filter_003d, parent, false)
                val header = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.catalog_filter_adapter_header) ?: missingView(view, R.id.catalog_filter_adapter_header)
                val expandIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.expand_icon) ?: missingView(view, R.id.expand_icon)
                ViewBindings.findChildViewById<ImageView>(view, R.id.catalog_filter_adapter) ?: missingView(view, R.id.catalog_filter_adapter)
                val slider = ViewBindings.findChildViewById<RangeSlider>(view, R.id.slider) ?: missingView(view, R.id.slider)
                val summary = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.summary) ?: missingView(view, R.id.summary)
                val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.catalog_filter_adapter_title) ?: missingView(view, R.id.catalog_filter_adapter_title)
                // Price rows get no scope; their slider listener calls the adapter directly when a
                // touch ends.
                PriceFilterViewHolder(binding = PriceFilterBinding(view as ConstraintLayout, header, expandIcon, slider, summary, title), parent = this, displayContext = displayContext)
            }
            2 -> {
                val view = ViewInflater.inflate(parent, R.layout.price_filter, parent, false)
                val header = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.catalog_filter_adapter_header) ?: missingView(view, R.id.catalog_filter_adapter_header)
                val expandIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.expand_icon) ?: missingView(view, R.id.expand_icon)
                ViewBindings.findChildViewById<ImageView>(view, R.id.catalog_filter_adapter) ?: missingView(view, R.id.catalog_filter_adapter)
                val optionsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.options_container) ?: missingView(view, R.id.options_container)
                val anyOption = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.any_option) ?: missingView(view, R.id.any_option)
                val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, R.id.rating_bar) ?: missingView(view, R.id.rating_bar)
                // Each star row is an included view, bound from its own root so that holder code
                // can reach its radio button, rating bar and count text.
                val oneStar = ItemViewBinding2.bind(ViewBindings.findChildViewById<View>(view, R.id.one_star) ?: missingView(view, R.id.one_star))
                val twoStars = ItemViewBinding2.bind(ViewBindings.findChildViewById<View>(view, R.id.two_stars) ?: missingView(view, R.id.two_stars))
                val threeStars = ItemViewBinding2.bind(ViewBindings.findChildViewById<View>(view, R.id.three_stars) ?: missingView(view, R.id.three_stars))
                val fourStars = ItemViewBinding2.bind(ViewBindings.findChildViewById<View>(view, R.id.four_stars) ?: missingView(view, R.id.four_stars))
                val fiveStars = ItemViewBinding2.bind(ViewBindings.findChildViewById<View>(view, R.id.five_stars) ?: missingView(view, R.id.five_stars))
                val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.catalog_filter_adapter_title) ?: missingView(view, R.id.catalog_filter_adapter_title)
                val count = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.count) ?: missingView(view, R.id.count)
                // The rating holder also receives `filters`, so counts can come from a review
                // summary when one exists.
                RatingFilterViewHolder(binding = RatingFilterBinding(view as ConstraintLayout, header, expandIcon, optionsContainer, anyOption, ratingBar, oneStar, twoStars, threeStars, fourStars, fiveStars, title, count), filters = filters, parent = this, displayContext = displayContext)
            }
            3 -> {
                val view = ViewInflater.inflate(parent, R.layout.rating_filter, parent, false)
                val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.check_box) ?: missingView(view, R.id.check_box)
                val label = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.catalog_filter_adapter_title) ?: missingView(view, R.id.catalog_filter_adapter_title)
                // Checkbox rows have no header, expand icon or summary, so their holder never
                // calls `toggleExpansion`.
                CheckboxFilterViewHolder(binding = OptionRowViews(view as ConstraintLayout, checkBox, label), parent = this, displayContext = displayContext)
            }
            4 -> {
                val view = ViewInflater.inflate(parent, R.layout.sort_filter, parent, false)
                val header = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.catalog_filter_adapter_header) ?: missingView(view, R.id.catalog_filter_adapter_header)
                val expandIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.expand_icon) ?: missingView(view, R.id.expand_icon)
                ViewBindings.findChildViewById<ImageView>(view, R.id.catalog_filter_adapter) ?: missingView(view, R.id.catalog_filter_adapter)
                val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radio_group) ?: missingView(view, R.id.radio_group)
                val summary = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.summary) ?: missingView(view, R.id.summary)
                val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.catalog_filter_adapter_title) ?: missingView(view, R.id.catalog_filter_adapter_title)
                // The sort holder receives the outer `listener` instead of this adapter, so it
                // never holds a reference to the adapter itself.
                SortFilterViewHolder(binding = SortFilterItemBinding(view as ConstraintLayout, header, expandIcon, radioGroup, summary, title), listener = listener, displayContext = displayContext)
            }
            else -> error("Invalid filter!")
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are narrowed by `applyFilters` for this row's filter before binding, so every
        // count a holder shows comes from that narrowed list. The cast holds for every holder that
        // `onCreateViewHolder` builds.
        val filtered = filters.applyFilters(items, filters.getSupportedFilters()[position])
        (holder as FilterViewHolder).bind(filter = filters.getSupportedFilters()[position], items = filtered, filterStates = filterStates)
    }
    // endregion

    private fun missingView(view: View, id: Int): Nothing {
        // The resource name is resolved from the ID so the message names the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // region Overrides of OnFilterChangedListener
    override fun onFilterChanged(filter: CatalogFilter, option: CatalogFilterOption?) {
        // Forwarded as-is to `listener` at the end; nothing here reassigns it.
        var changedOption: CatalogFilterOption? = option

        // Update the adapter `filters` to contain/reference the updated filter
        filters.updateFilter(filter)

        // For any change other than sort, refresh all other filters except the sort filter
        if (filter is CatalogSortFilter == false) {
            // Keep track of the indices of the view holders that should be updated
            val indices = filters.getSupportedFilters().mapIndexedNotNull { i, other ->
                if (other.name == filter.name || other is CatalogSortFilter) {
                    // Skip the changed filter and the sort filter
                    null
                } else {
                    // Example: with supported filters [Brand, Price, Sort, InStock] and Brand
                    // changed, the result is [1, 3]. The changed row is skipped because its holder
                    // already updated its own views.
                    i
                }
            }

            // Launching on `Dispatchers.Main` queues the notifications instead of running them
            // inside the current click or touch callback. Because `scope` is lifecycle-bound,
            // queued refreshes are dropped once that lifecycle is destroyed.
            scope.launch(Dispatchers.Main) {
                indices.forEach {
                    notifyItemChanged(it)
                }
            }
        }

        // Runs synchronously, so the outer listener is notified before the queued row refreshes
        // execute. For a sort change, this call and `updateFilter` are the only effects.
        listener.onFilterChanged(filter, changedOption)
    }
    // endregion

    class ListFilterViewHolder(val binding: ListFilterBinding, val parent: CatalogFilterAdapter?, val scope: CoroutineScope, displayContext: StringResolver): FilterViewHolder(binding.root, displayContext) {
        /**
         * Binding reuses one nested options adapter per holder and swaps in the new filter and
         * items on rebinds. The header click and expansion state are re-wired on every call,
         * because a recycled holder may last have shown a different filter.
         */
        override fun bind(filter: CatalogFilter, items: List<CatalogItem>, filterStates: MutableMap<String, Boolean>) {
            // Update visibility of the filter options based on user interaction
            if (expanded != isFilterSelected(filter = filter, filterStates = filterStates)) {
                // Re-syncs the holder with the stored state for this filter. A recycled holder may
                // carry the state of another filter.
                expanded = isFilterSelected(filter = filter, filterStates = filterStates)
                // `count = null` here leaves the title alone; the count is applied a few lines
                // below.
                toggleExpansion(filter = filter, title = binding.title, icon = binding.expandIcon, options = binding.recycler, summary = binding.summary, expanded = expanded, count = null, filterStates = filterStates)
            }

            val context = binding.root.context
            val container = binding.recycler

            // Plain name first; `bindLabelAndCount` below may append the count.
            binding.title.text = filter.name

            // Update the filter title summary to include the count of matching items (for convenience)
            bindLabelAndCount(filter = filter, title = binding.title, summary = binding.summary, expanded = expanded, count = filter.filterItems(items).size)

            // React to updates to the collapsed state of the options for this filter
            binding.header.setOnClickListener {
                // Toggle the expanded state and set it (programmatically) so the displayed state matches when rendered
                val expanded = !expanded
                // The local `expanded` shadows the field, so this explicit `this.` write is what
                // updates the holder. The map is updated by `toggleExpansion` on the next line.
                this.expanded = expanded

                // The listener is replaced on every bind, so it always captures the filter
                // currently bound.
                toggleExpansion(filter = filter, title = binding.title, icon = binding.expandIcon, options = container, summary = binding.summary, expanded = expanded, count = null, filterStates = filterStates)
            }

            // Create and attach an `Adapter` for the options container the first time a given filter is rendered
            if (container.adapter == null) {
                // The anonymous listener below reads `filter` from its own parameter rather than
                // from this bind's capture. It therefore keeps working after the else branch swaps
                // a new filter into the reused adapter.
                container.adapter = FilterOptionsAdapter(filter = filter, items = items,
                    listener = object: OnFilterChangedListener {
                        override fun onFilterChanged(filter: CatalogFilter, option: CatalogFilterOption?) {
                            // Re-read on each event, so the adapter instance current at click time
                            // is the one notified.
                            val container = binding.recycler
                            val optionsAdapter = (container.adapter as FilterOptionsAdapter)

                            // An enabled default option clears every other enabled option in
                            // place, collecting their indices for the refresh.
                            if (option != null && option.isDefaultOption && option.isEnabled) {
                                // User selected the "Any" (i.e., `default`) option, so deselect all other options
                                val optionsIndices = filter.options.mapIndexedNotNull { i, filterOption ->
                                    if (filterOption.isDefaultOption || !filterOption.isEnabled) {
                                        // This is the "Any" option, or this option is already deselected
                                        null
                                    } else {
                                        // Deselect this option and return its index
                                        filterOption.isEnabled = false
                                        // Only options that were enabled are collected. Example:
                                        // options enabled at indices 2 and 5 yield [2, 5].
                                        i
                                    }
                                }

                                // Notify the watching adapter that the options changed (binds state to UI)
                                scope.launch(Dispatchers.Main) {
                                    // With [2, 5] this gives min 2 and max 5, so 4 rows from index
                                    // 2 are refreshed. With nothing deselected, both are -1 and
                                    // the fallback refreshes row 0.
                                    val min = optionsIndices.minOrNull() ?: -1
                                    val max = optionsIndices.maxOrNull() ?: -1

                                    // The upper bound compares `max` against `itemCount`
                                    // inclusively.
                                    if (min >= 0 && max >= 0 && max <= optionsAdapter.itemCount) {
                                        // If the `min` and `max` values are valid, fire a range change notification
                                        optionsAdapter.notifyItemRangeChanged(min, max - min + 1)
                                    } else {
                                        // Otherwise fall back on a standard item change notification to avoid a crash
                                        optionsAdapter.notifyItemChanged(0)
                                    }
                                }
                            } else if (option != null && !option.isDefaultOption) {
                                // User selected something other than the "Any" (i.e., `default`) option, so deselect
                                // the "Any" option
                                val anyOption = filter.options.firstOrNull { it.isDefaultOption }
                                // A filter with no default option skips this step, and no extra
                                // refresh is queued.
                                if (anyOption != null) {
                                    // Flips the model flag; the queued `notifyItemChanged(0)` then
                                    // redraws row 0 only.
                                    anyOption.isEnabled = false

                                    scope.launch(Dispatchers.Main) {
                                        optionsAdapter.notifyItemChanged(0)
                                    }
                                }
                            }

                            // Update the summary with the current selection
                            binding.summary.text = filter.activeFiltersDisplay(displayContext)

                            // Propagate the event up to the parent listener
                            parent?.onFilterChanged(filter = filter, option = option)
                        }
                    })

                // Assign a `LinearLayoutManager` and an item decoration
                container.layoutManager = LinearLayoutManager(context)
                // Added only inside the first-bind branch, so rebinding does not stack extra
                // dividers.
                container.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            } else {
                (container.adapter!! as FilterOptionsAdapter).also {
                    // Swapping `filter` and `items` lets the existing adapter and listener serve
                    // the newly bound filter.
                    it.filter = filter
                    it.items = items
                    // Queued on the main dispatcher through the application-level scope, not this
                    // holder's `scope`, and it refreshes row 0 only.
                    App.instance().scope.launch(Dispatchers.Main) {
                        it.notifyItemChanged(0)
                    }
                }
            }

            // Disable scrolling for the `RecyclerView` containing the options that belong to this filter
            container.setNestedScrollingEnabled(false)
        }
    }

    /**
     * A single row with a checkbox and a label. It keeps no expansion state and is enabled only
     * while the filter is on or still has matches.
     */
    class CheckboxFilterViewHolder(val binding: OptionRowViews, val parent: CatalogFilterAdapter?, displayContext: StringResolver): FilterViewHolder(binding.root, displayContext) {
        override fun bind(filter: CatalogFilter, items: List<CatalogItem>, filterStates: MutableMap<String, Boolean>) {
            with(binding) {
                label.text = filter.name

                // Update the filter title summary to include the count of matching items (for convenience)
                bindLabelAndCount(filter = filter, title = label, summary = null, expanded = true, count = filter.filterItems(items).size)

                // Example: an unchecked filter with 0 matches greys out, so it cannot be turned
                // on. An active filter stays enabled so it can be turned off.
                label.isEnabled = filter.isEnabled || filter.filterItems(items).isNotEmpty()

                // Tapping the label toggles the checkbox
                label.setOnClickListener {
                    // Toggling the checkbox fires the check listener attached at the end of
                    // `bind`.
                    checkBox.toggle()
                }

                // Set the filter (checked) state to match the filter
                checkBox.setOnCheckedChangeListener(null)
                // The old listener is removed just above, so setting the checked state here does
                // not fire it against the previous filter.
                checkBox.isChecked = filter.isEnabled
                // Same rule as the label: stays enabled while checked, or while the narrowed list
                // has matches.
                checkBox.isEnabled = checkBox.isChecked || filter.filterItems(items).isNotEmpty()

                // React to checked state changes and update the model with any mutations
                checkBox.setOnCheckedChangeListener(CatalogFilterCheckListener(filter, this@CheckboxFilterViewHolder, items))
            }
        }
    }

    /**
     * Binds a `RangeSlider` whose bounds are the filter's original price range rounded outward to
     * tens. Thumb values are written back into the filter when a touch ends.
     */
    class PriceFilterViewHolder(val binding: PriceFilterBinding, val parent: CatalogFilterAdapter?, displayContext: StringResolver): FilterViewHolder(binding.root, displayContext) {
        override fun bind(filter: CatalogFilter, items: List<CatalogItem>, filterStates: MutableMap<String, Boolean>) {
            if (expanded != isFilterSelected(filter = filter, filterStates = filterStates)) {
                expanded = isFilterSelected(filter = filter, filterStates = filterStates)
                toggleExpansion(filter = filter, title = binding.title, icon = binding.expandIcon, options = binding.slider, summary = binding.summary, expanded = expanded, count = null, filterStates = filterStates)
            }

            // Safe for view type 1, which only `CatalogPriceFilter` produces.
            val priceFilter = (filter as CatalogPriceFilter)
            val title = binding.title
            val summary = binding.summary
            val slider = binding.slider

            title.text = priceFilter.name
            summary.text = priceFilter.activeFiltersDisplay(displayContext)

            // Update the filter title summary to include the count of matching items (for convenience)
            bindLabelAndCount(filter = filter, title = binding.title, summary = summary, expanded = expanded, count = priceFilter.filterItems(items).size)

            binding.header.setOnClickListener(PriceFilterClickListener(this, priceFilter, filter, items, filterStates))

            /*
             * Slider setup begins here
             */
            // Round the slider bounds outward to multiples of ten, the top one at least a step
            // above the bottom one (one price on the grid, or none, gives no range otherwise)
            slider.valueFrom = priceFilter.originalPriceMin.toFloat().floorNearestTen()
            // Example: an original range of 23 to 87 becomes 20 to 90. An original range of 20 to
            // 20 becomes 20 to 30, because of the added 10 step.
            slider.valueTo = maxOf(priceFilter.originalPriceMax.toFloat().ceilNearestTen(), slider.valueFrom + 10f)

            // Set the "default" values
            val defaultValues = if (priceFilter.isEnabled) {
                // If this filter is enabled, show its current range
                listOf(priceFilter.priceMin.toFloat().floorNearestTen(),
                       priceFilter.priceMax.toFloat().ceilNearestTen())
            } else {
                // Otherwise show the full original range
                listOf(priceFilter.originalPriceMin.toFloat().floorNearestTen(),
                       priceFilter.originalPriceMax.toFloat().ceilNearestTen())
            }

            // Values are multiples of ten, clamped into the bounds so they stay on the 10-step
            // grid from `valueFrom`. Example: a current `priceMin` of 5 floors to 0 and is clamped
            // to 20 when `valueFrom` is 20.
            slider.values = defaultValues.map { it.coerceIn(slider.valueFrom, slider.valueTo) }

            // Step in increments of ten
            slider.stepSize = 10f

            slider.setLabelFormatter(PriceLabelFormatter())

            // Update the `CatalogPriceFilter` model and notify the parent once the user releases the slider
            slider.clearOnSliderTouchListeners()
            // Previous touch listeners are cleared first, so a recycled slider does not also
            // update a filter it showed earlier.
            slider.addOnSliderTouchListener(PriceSliderListener(filter = priceFilter, holder = this@PriceFilterViewHolder, items = items))
        }

        /** Rounds to the nearest multiple of ten, going one step lower if that lands above the value */
        private fun Float.floorNearestTen(): Float {
            // Example: 14 gives tens 1.4, which rounds to 1, so 10 is returned. 16 rounds to 20,
            // which is above 16, so it steps down to 10. 20 returns 20.
            val tens = this / 10f
            val rounded = tens.roundToInt() * 10f
            return if (rounded > this) (tens.roundToInt() - 1) * 10f else rounded
        }

        /** Rounds to the nearest multiple of ten, going one step higher if that lands below the value */
        private fun Float.ceilNearestTen(): Float {
            // Example: 14 rounds to 10, which is below 14, so it steps up to 20. 16 rounds to 20
            // and returns 20. 20 returns 20.
            val tens = this / 10f
            val rounded = tens.roundToInt() * 10f
            return if (rounded < this) (tens.roundToInt() + 1) * 10f else rounded
        }

        /** Listens to `RangeSlider` touch events and merges the final values into the wrapping `CatalogFilter` */
        private class PriceSliderListener(val filter: CatalogPriceFilter, val holder: PriceFilterViewHolder, val items: List<CatalogItem>) : RangeSlider.OnSliderTouchListener {
            /**
             * Nothing happens until the thumb is released.
             */
            override fun onStartTrackingTouch(slider: RangeSlider) = Unit

            /**
             * On release, each thumb is mapped back to a filter price, the header and summary are
             * refreshed, and the change goes up to the adapter.
             */
            override fun onStopTrackingTouch(slider: RangeSlider) {
                val binding = holder.binding
                Timber.tag("PRICE_FILTER")
                Timber.d("Slider: ${slider.id} is reporting values: ${slider.values}]")

                // Update the wrapping filter
                val range = slider.values.toMutableList()
                // An empty values list falls back to 0 and `Float.MAX_VALUE`, which the sentinel
                // checks below turn into the original bounds.
                val sliderMin = (range.minOrNull() ?: 0f).toDouble()
                val sliderMax = (range.maxOrNull() ?: Float.MAX_VALUE).toDouble()
                // A thumb at the slider floor maps back to the exact original minimum rather than
                // the rounded one. Example: with an original min of 23 and `valueFrom` of 20, a
                // thumb at 20 stores 23, while a thumb at 40 stores 40.0.
                filter.priceMin = if (sliderMin == binding.slider.valueFrom.toDouble() || sliderMin == 0.0) {
                    filter.originalPriceMin
                } else {
                    sliderMin
                }
                // Same mapping on the top end: a thumb at `valueTo` or at the fallback restores
                // `originalPriceMax`.
                filter.priceMax = if (sliderMax == binding.slider.valueTo.toDouble() || sliderMax == Double.MAX_VALUE) {
                    filter.originalPriceMax
                } else {
                    sliderMax
                }

                // Refresh the summary and title to update their displays
                binding.summary.text = filter.activeFiltersDisplay(holder.displayContext)
                val count = filter.filterItems(items).size
                // Passing the holder's own `expanded` keeps summary visibility consistent with the
                // current header state.
                holder.bindLabelAndCount(filter = filter, title = binding.title, summary = binding.summary, expanded = holder.expanded, count = count)

                // Propagate the change up
                holder.parent?.onFilterChanged(filter = filter, option = null)
            }
        }
    }

    /**
     * Shows an "any" radio button plus five star rows. Row counts come from the review summary
     * when `filters` is a `CatalogReviewFilters`, and from the items otherwise.
     */
    class RatingFilterViewHolder(val binding: RatingFilterBinding, val filters: CatalogFilters, val parent: CatalogFilterAdapter?, displayContext: StringResolver): FilterViewHolder(binding.root, displayContext) {
        /**
         * Assigned at the top of `bind`. `selectOption` reads it, so calling that method before
         * the first bind throws.
         */
        lateinit var ratingFilter: CatalogRatingFilter

        override fun bind(filter: CatalogFilter, items: List<CatalogItem>, filterStates: MutableMap<String, Boolean>) {
            ratingFilter = (filter as CatalogRatingFilter)

            if (expanded != isFilterSelected(filter = filter, filterStates = filterStates)) {
                expanded = isFilterSelected(filter = filter, filterStates = filterStates)
                // The star summary is a `RatingBar`, so `bindLabelAndCount` sets stars and an
                // accessibility description instead of text.
                toggleExpansion(filter = filter, title = binding.title, icon = binding.expandIcon, options = binding.optionsContainer, summary = binding.ratingBar, expanded = expanded, count = null, filterStates = filterStates)
            }

            binding.title.text = filter.name

            // `count = null` keeps the title as the plain name set above.
            bindLabelAndCount(filter = ratingFilter, title = binding.title, summary = binding.ratingBar, expanded = expanded, count = null)

            binding.header.setOnClickListener(RatingToggleClickListener(this, filterStates))

            // Check the button of the currently selected option
            findButton(ratingFilter.getSelectedOption())?.isChecked = true

            binding.anyOption.setOnCheckedChangeListener(RatingCheckedChangeListener(this))

            // Attach listeners and update displays for each of the filter options
            bindRatingOption(ratingFilter.opt(5), binding.fiveStars, items)
            bindRatingOption(ratingFilter.opt(4), binding.fourStars, items)
            bindRatingOption(ratingFilter.opt(3), binding.threeStars, items)
            bindRatingOption(ratingFilter.opt(2), binding.twoStars, items)
            bindRatingOption(ratingFilter.opt(1), binding.oneStar, items)

            // Use the `CatalogReviewFilters` summary for the total if available
            binding.count.text = when(filters) {
                is CatalogReviewFilters -> filters.reviewSummary.ratingCountDisplay
                else -> TextInputHelper.numberFormat.format(items.size)
            }
        }

        /**
         * The matching button is checked only if it exists and is enabled. The filter's options
         * are updated regardless. Then the star bar and description are refreshed and the adapter
         * is notified.
         */
        fun selectOption(option: CatalogRatingFilterOption) {
            with(binding) {
                val ratingButtonOptions = listOf(anyOption,
                    fiveStars.radioButton,
                    fourStars.radioButton,
                    threeStars.radioButton,
                    twoStars.radioButton,
                    oneStar.radioButton)

                // User selected an active rating filter: clear any other selected rating filter options and highlight this one
                val checked = findButton(option = option)
                if (checked != null && checked.isEnabled) {
                    ratingButtonOptions.forEach {
                        // Buttons are matched by their text, so the row labels set in
                        // `bindRatingOption` decide which button stays checked.
                        it.isChecked = it.text == checked.text
                    }
                }
                ratingFilter.options.forEach {
                    // Every option whose `value` equals the chosen one becomes enabled and all
                    // others are disabled, even when the button check above was skipped.
                    it.isEnabled = it.value == option.value
                }

                val rating = option.rating
                // Choosing an option with a null rating keeps the bar's previous stars.
                if (rating != null) {
                    ratingBar.rating = rating.toFloat()
                }

                // Update the summary with the current selection
                ratingBar.contentDescription = ratingFilter.activeFiltersDisplay(this@RatingFilterViewHolder.displayContext)

                parent?.onFilterChanged(filter = ratingFilter, option = option)
            }
        }

        /**
         * Fills one star row with its label, count and dimming, and routes its clicks to the
         * option-click listener.
         */
        fun bindRatingOption(option: CatalogRatingFilterOption?, button: ItemViewBinding2, items: List<CatalogItem>) {
            val radioButton = button.radioButton

            // Options without a rating are not shown as star rows
            if (option == null) return
            val rating = option.rating ?: return

            // With a review summary, counts come per rating from that summary. Otherwise each
            // option is applied to the narrowed items.
            val count = when (filters) {
                is CatalogReviewFilters -> filters.reviewSummary.ratingCountFromValue(rating)
                else -> option.applyFilters(items).size
            }
            val ratingBar = button.ratingBar
            val optionContainer = button.root

            // The five-star row shows just "5"; other rows use the formatted string resource with
            // their rating.
            radioButton.text = if (rating != 5) {
                optionContainer.context.getString(R.string.rating_bar_accessibility_message_other, rating)
            } else {
                rating.toString()
            }
            // Example: a count of 0 disables the radio button and draws the bar at 0.6 alpha.
            radioButton.setEnabled(count > 0)

            button.titleText.text = TextInputHelper.numberFormat.format(count)
            ratingBar.alpha = if (count > 0) 1f else 0.6f

            ratingBar.rating = rating.toFloat()

            optionContainer.setOnClickListener(FilterOptionClickListener(this, option))
        }

        fun findButton(option: CatalogRatingFilterOption): MaterialRadioButton? {
            // Only whole values 1 to 5 and null select a button; any other value returns null.
            return when(option.rating?.toInt()) {
                5 -> binding.fiveStars.radioButton
                4 -> binding.fourStars.radioButton
                3 -> binding.threeStars.radioButton
                2 -> binding.twoStars.radioButton
                1 -> binding.oneStar.radioButton
                null -> binding.anyOption
                else -> null
            }
        }
    }

    /**
     * Rebuilds its radio buttons from the sort options on every bind. It reports selections
     * through the listener passed in rather than through the adapter.
     */
    class SortFilterViewHolder(val binding: SortFilterItemBinding, val listener: OnFilterChangedListener, displayContext: StringResolver): FilterViewHolder(binding.root, displayContext) {
        override fun bind(filter: CatalogFilter, items: List<CatalogItem>, filterStates: MutableMap<String, Boolean>) {
            if (expanded != isFilterSelected(filter = filter, filterStates = filterStates)) {
                expanded = isFilterSelected(filter = filter, filterStates = filterStates)
                // Same re-sync as the other expandable holders: apply the stored state when it
                // differs from this holder's.
                toggleExpansion(filter = filter, title = binding.title, icon = binding.expandIcon, options = binding.radioGroup, summary = binding.summary, expanded = expanded, count = null, filterStates = filterStates)
            }

            val sortFilter = (filter as CatalogSortFilter)
            val title = binding.title
            title.text = sortFilter.name

            bindLabelAndCount(filter = sortFilter, title = binding.title, summary = binding.summary, expanded = expanded, count = null)

            binding.header.setOnClickListener(SortClickListener(this, filter, filterStates))

            // Build the `RadioButton` views and render them to the UI
            val sortOptions = sortFilter.options.mapNotNull {
                // Options that are not `CatalogSortFilterOption` are dropped and get no button.
                it as? CatalogSortFilterOption
            }
            val container = binding.radioGroup
            // Clearing first keeps a rebound holder from piling new buttons onto old ones.
            container.removeAllViews()
            sortOptions.forEach {
                // Set up the `RadioButton`
                RadioButton(binding.root.context, null, R.attr.radioButtonStyle).apply {
                    // The sort enum ordinal doubles as the view ID, so `container.check` below can
                    // select by ordinal.
                    id = it.sort.ordinal
                    text = it.getLabel(displayContext)
                    buttonTintList = ColorStateList.valueOf(binding.root.context.getColor(R.color.cta_dialog_fragment))
                    isChecked = it.value == sortFilter.selectedOption.value
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Applies 5 dp of padding on the left and right only.
                    with(DisplayUtils.dpToPx(context, 5)) {
                        setPadding(this, 0, this, 0)
                    }
                }.also {
                    // And add it to the container directly
                    container.addView(it)
                }
            }

            // Set the checked state for the currently selected sort option
            container.check(sortFilter.selectedOption.sort.ordinal)

            // Attached last, replacing any listener from a previous bind, and bound to this holder
            // and the current sort filter.
            container.setOnCheckedChangeListener(SortOptionCheckListener(sortFilter, this@SortFilterViewHolder))
        }
    }
}
