/*
 * Shows one collapsible section per supported catalog filter in a RecyclerView, picking a row
 * layout from the filter's type and binding each row with the catalog items that
 * catalogFilters.applyFilters returns for that filter. Row holders write the user's choice into
 * the filter object and report it to this adapter. The adapter records the change in
 * catalogFilters, queues a re-bind of every other non-sort row so their counts follow, then
 * forwards the change to the outer listener. Each section's collapsed state lives in the shared
 * collapsedMap keyed by filter name, so it survives recycling; a name missing from the map counts
 * as collapsed.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.slider.RangeSlider
import com.willy.ratingbar.ScaleRatingBar

import e.h.m.x

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.y0

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.browse.CatalogBrowseModes.CatalogMode
import st.babyli.babylist.browse.CatalogBrowseModes.CatalogMode.CATEGORY
import st.babyli.babylist.browse.CatalogBrowseModes.CatalogMode.SEARCH
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.catalog.CatalogSortOptions.Sort
import st.babyli.babylist.data.filters.CatalogBrandFilter
import st.babyli.babylist.data.filters.CatalogFilter
import st.babyli.babylist.data.filters.CatalogFilterOption
import st.babyli.babylist.data.filters.CatalogFilters
import st.babyli.babylist.data.filters.CatalogInStockFilter
import st.babyli.babylist.data.filters.CatalogOnSaleFilter
import st.babyli.babylist.data.filters.CatalogPriceFilter
import st.babyli.babylist.data.filters.CatalogProductTypeFilter
import st.babyli.babylist.data.filters.CatalogRatingFilter
import st.babyli.babylist.data.filters.CatalogRatingFilterOption
import st.babyli.babylist.data.filters.CatalogSortFilter
import st.babyli.babylist.data.filters.CheckableFilterOptionAdapter
import st.babyli.babylist.databinding.CatalogMultiSelectFilterItemBinding
import st.babyli.babylist.databinding.CatalogPriceFilterItemBinding
import st.babyli.babylist.databinding.CatalogRatingFilterItemBinding
import st.babyli.babylist.databinding.CatalogRatingRowBinding
import st.babyli.babylist.databinding.CatalogSingleValueFilterItemBinding
import st.babyli.babylist.databinding.CatalogSortFilterItemBinding
import st.babyli.babylist.listeners.CatalogFilterChangeListener

/**
 * The adapter is also a CatalogFilterChangeListener, so most row holders report to it rather than
 * to the outer listener. The caller owns collapsedMap, which the holders read and write on every
 * bind and toggle.
 */
class CatalogFilterAdapter(
        private val context: Context,
        private val catalogFilters: CatalogFilters,
        private val items: List<CatalogItem>,
        private val mode: CatalogMode,
        private val collapsedMap: MutableMap<String, Boolean>,
        private val listener: CatalogFilterChangeListener): RecyclerView.Adapter<CatalogFilterAdapter.CatalogFilterViewHolder>(), CatalogFilterChangeListener {

    /**
     * Layout resource IDs double as view types, so onCreateViewHolder can inflate the viewType
     * value directly.
     */
    companion object {
        @LayoutRes private val MULTI_SELECT_VIEW = R.layout.catalog_multi_select_filter_item
        @LayoutRes private val SINGLE_SELECT_VIEW = R.layout.catalog_single_value_filter_item
        @LayoutRes private val SORT_VIEW = R.layout.catalog_sort_filter_item
        @LayoutRes private val PRICE_VIEW = R.layout.catalog_price_filter_item
        @LayoutRes private val RATING_VIEW = R.layout.catalog_rating_filter_item
    }

    /**
     * Holds the collapse, header and summary logic that the typed holders share; subclasses
     * override bindFilter and call back into these helpers.
     */
    open class CatalogFilterViewHolder(view: View, listener: CatalogFilterChangeListener): RecyclerView.ViewHolder(view) {
        /**
         * Starts collapsed, matching the default of shouldBeCollapsed, so a fresh holder only
         * calls toggleSection when collapsedMap records an expanded section.
         */
        var isCollapsed = true

        /**
         * A filter name that has no entry yet is treated as collapsed.
         */
        fun shouldBeCollapsed(filter: CatalogFilter, collapsedMap: MutableMap<String, Boolean>): Boolean =
                collapsedMap[filter.name] ?: true

        fun shouldBeExpanded(filter: CatalogFilter, collapsedMap: MutableMap<String, Boolean>): Boolean =
                !(shouldBeCollapsed(filter, collapsedMap))

        /**
         * The header is rewritten only when both a filter and an item count are given; otherwise
         * it keeps whatever text the caller set. With 12 items, a collapsed, enabled brand filter
         * shows "Brand (12)", and expanded it shows "Brand". In-stock, on-sale and price filters
         * always show the count.
         */
        fun configureDisplays(filter: CatalogFilter?, headerView: TextView, activeFiltersView: View?,
                              isCollapsed: Boolean, itemCount: Int? = null) {
            if (filter != null && itemCount != null) {
                //The item count is shown for collapsed enabled filters and for the in-stock, on-sale and price filters
                headerView.text = if ((isCollapsed && filter.isEnabled) || (filter is CatalogInStockFilter)
                    || (filter is CatalogOnSaleFilter) || (filter is CatalogPriceFilter)) {
                    "${filter.name} (${itemCount})"
                } else {
                    filter.name
                }
            }

            // A text summary gets the filter's active-filter text. A rating bar gets the selected
            // option's rating cut to a whole number, and that text as its content description. A
            // null rating leaves the stars as they were.
            when (activeFiltersView) {
                is TextView -> activeFiltersView.text = filter?.activeFiltersDisplay()
                is ScaleRatingBar -> (filter as? CatalogRatingFilter)?.let {
                    it.selectedOption.rating?.toInt()?.let { activeFiltersView.rating = it.toFloat() }
                    activeFiltersView.contentDescription = it.activeFiltersDisplay()
                }
            }
            // The flag passed is true only when the section is collapsed and the filter is
            // enabled; a null filter counts as enabled.
            activeFiltersView?.let { x.a(it, (filter?.isEnabled ?: true) && isCollapsed) }
        }

        /**
         * No-op base, so every subclass can call super before its own binding.
         */
        open fun bindFilter(filter: CatalogFilter, items: List<CatalogItem>,
                        collapsedMap: MutableMap<String, Boolean>) {
        }

        /**
         * Shows or hides the section body, swaps the chevron and saves the new state under the
         * filter name, so a later bind of any holder restores it. It then refreshes the header and
         * summary; without itemCount the header text is left unchanged.
         */
        fun toggleSection(filter: CatalogFilter?, headerView: TextView, sectionView: View, activeFiltersView: View, isCollapsed: Boolean,
                          itemCount: Int? = null, collapsedMap: MutableMap<String, Boolean>) {
            // Down chevron while collapsed, up chevron while expanded.
            val icon = (if(isCollapsed)
                ContextCompat.getDrawable(headerView.context, R.drawable.chevron_down)
            else
                ContextCompat.getDrawable(headerView.context, R.drawable.chevron_up))

            sectionView.visibility = if(isCollapsed) View.GONE else View.VISIBLE
            headerView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            // With no filter the state is applied to the views but not saved.
            filter?.let {
                collapsedMap[filter.name] = isCollapsed
            }

            configureDisplays(filter, headerView, activeFiltersView, isCollapsed, itemCount)
        }
    }

    /**
     * Used for brand and product-type filters, whose options are listed in a nested RecyclerView
     * of checkable rows.
     */
    class MultiSelectFilterViewHolder(private val view: View, val listener: CatalogFilterChangeListener):
            CatalogFilterViewHolder(view, listener) {
        /**
         * Created on the first bind only and reused for later filters bound to this holder.
         */
        private lateinit var optionAdapter: CheckableFilterOptionAdapter
        val binding = CatalogMultiSelectFilterItemBinding.bind(view)

        override fun bindFilter(filter: CatalogFilter, items: List<CatalogItem>,
                                collapsedMap: MutableMap<String, Boolean>) {
            super.bindFilter(filter, items, collapsedMap)
            // A recycled holder can carry another filter's collapsed state, so it is aligned with
            // the map and toggled only when the two differ.
            if(isCollapsed != shouldBeCollapsed(filter, collapsedMap)) {
                isCollapsed = shouldBeCollapsed(filter, collapsedMap)
                toggleSection(filter, binding.tvFilterName, binding.optionsRecycler, binding.tvActiveFilters, isCollapsed,
                        collapsedMap = collapsedMap)
            }

            // The plain name is set first; configureDisplays then appends the count when the
            // section is collapsed and the filter is enabled.
            binding.tvFilterName.text = filter.name
            configureDisplays(filter, binding.tvFilterName, binding.tvActiveFilters, isCollapsed,
                filter.filterItems(items).size)

            // Replaced on each bind, so the click always toggles the filter currently bound here.
            binding.tvFilterName.setOnClickListener {
                isCollapsed = !isCollapsed
                toggleSection(filter, binding.tvFilterName, binding.optionsRecycler, binding.tvActiveFilters, isCollapsed,
                        collapsedMap = collapsedMap)
            }

            // The callback keeps the default option and the specific options mutually exclusive
            // before passing the change on. It uses the filter handed to the callback, not the one
            // captured at creation.
            if(!this::optionAdapter.isInitialized) {
                optionAdapter = CheckableFilterOptionAdapter(
                    view.context, filter, items, object : CatalogFilterChangeListener {
                        override fun onFilterChanged(filter: CatalogFilter, option: CatalogFilterOption?) {
                            // For example, checking the default while options 2 and 4 are checked
                            // unchecks both, giving optionsToUpdate [2, 4].
                            if (option?.isDefaultOption == true && option.isEnabled) {
                                //When the default option is selected we want to unselect all the others
                                val optionsToUpdate = mutableListOf<Int>()
                                filter.options.forEachIndexed { i,it ->
                                    if(!it.isDefaultOption && it.isEnabled) {
                                        it.isEnabled = false
                                        optionsToUpdate.add(i)
                                    }
                                }
                                // -1 marks that nothing was unchecked, which sends the refresh to
                                // the else branch below.
                                val firstOption = optionsToUpdate.firstOrNull() ?: -1
                                val lastOption = optionsToUpdate.lastOrNull() ?: -1

                                CoroutineScope(y0.c()).launch {
                                    // The range refresh is used only when both ends were found and
                                    // the last index is within the option count; otherwise only
                                    // row 0 is refreshed.
                                    if(firstOption >= 0 && (optionAdapter.itemCount >= lastOption && lastOption >= 0)) {
                                        optionAdapter.notifyItemRangeChanged(firstOption, lastOption)
                                    } else {
                                        optionAdapter.notifyItemChanged(0)
                                    }
                                }
                            } else if (option?.isDefaultOption == false) {
                                //Also need to reset the default option if any of the others are selected
                                filter.options.firstOrNull{ it.isDefaultOption }?.let {
                                    // Only row 0 is refreshed here, so this relies on the default
                                    // option sitting first in the option list.
                                    it.isEnabled = false
                                    CoroutineScope(y0.c()).launch {
                                        optionAdapter.notifyItemChanged(0)
                                    }
                                }
                            }

                            // The summary is updated at once. Then the change goes to the holder's
                            // listener, normally this adapter, which re-binds the other rows.
                            binding.tvActiveFilters.text = filter.activeFiltersDisplay()
                            listener.onFilterChanged(filter, option)
                        }
                    }
                )
            }

            // The adapter, layout manager and divider are attached once; later binds push the new
            // filter and items through setData, so dividers do not pile up on reuse.
            if (binding.optionsRecycler.adapter == null) {
                binding.optionsRecycler.adapter = optionAdapter
                binding.optionsRecycler.layoutManager = LinearLayoutManager(binding.optionsRecycler.context)
                binding.optionsRecycler.addItemDecoration(DividerItemDecoration(binding.optionsRecycler.context, LinearLayoutManager.VERTICAL))
            } else {
                (binding.optionsRecycler.adapter as? CheckableFilterOptionAdapter)?.setData(filter, items)
            }

            // Keeps the inner list from scrolling on its own inside the outer list.
            binding.optionsRecycler.setNestedScrollingEnabled(false)
        }
    }

    /**
     * Binds a price filter to a RangeSlider whose bounds and thumbs snap to a fixed step.
     */
    class PriceFilterViewHolder(view: View, private val listener: CatalogFilterChangeListener):
            CatalogFilterViewHolder(view, listener) {
        val binding = CatalogPriceFilterItemBinding.bind(view)
        /**
         * Every slider bound and thumb value is a multiple of this step.
         */
        private val sliderStepSize = 10F

        /**
         * For example, 37 gives 3.7, which rounds to 4, so 40. Because 40 is above 37, the result
         * drops to 3 steps, giving 30. An exact multiple such as 30 stays as it is.
         */
        private fun roundDownToStepSize(value: Float) : Float {
            var rounded = sliderStepSize * (value/sliderStepSize).roundToInt()
            if(rounded > value) {
                rounded = sliderStepSize * ((value/sliderStepSize).roundToInt() - 1)
            }

            return rounded
        }

        /**
         * For example, 42 gives 4.2, which rounds to 4, so 40. Because 40 is below 42, the result
         * rises to 5 steps, giving 50.
         */
        private fun roundUpToStepSize(value: Float) : Float {
            var rounded = sliderStepSize * (value/sliderStepSize).roundToInt()
            if(rounded < value) {
                rounded = sliderStepSize * ((value/sliderStepSize).roundToInt() + 1)
            }

            return rounded
        }

        /**
         * Snaps the low end down and the high end up, so the snapped range always covers the
         * unsnapped one.
         */
        private fun roundValuesToStepSize(min: Float, max: Float) : List<Float> {
            return listOf(roundDownToStepSize(min), roundUpToStepSize(max))
        }

        override fun bindFilter(filter: CatalogFilter, items: List<CatalogItem>,
                                collapsedMap: MutableMap<String, Boolean>) {
            super.bindFilter(filter, items, collapsedMap)


            if(isCollapsed != shouldBeCollapsed(filter, collapsedMap)) {
                isCollapsed = shouldBeCollapsed(filter, collapsedMap)
                toggleSection(filter, binding.tvFilterName, binding.slider, binding.tvActiveFilters, isCollapsed,
                    collapsedMap = collapsedMap)
            }

            // getItemViewType routes only CatalogPriceFilter to this holder; any other type would
            // throw ClassCastException here.
            val priceFilter = filter as CatalogPriceFilter
            val slider = binding.slider

            //Set up the filter itself
            binding.tvFilterName.text = filter.name
            binding.tvActiveFilters.text = filter.activeFiltersDisplay()
            configureDisplays(filter, binding.tvFilterName, binding.tvActiveFilters, isCollapsed,
                filter.filterItems(items).size)

            binding.tvFilterName.setOnClickListener {
                isCollapsed = !isCollapsed
                // Unlike the other holders, this passes the item count, so the header keeps its
                // "(n)" after each toggle.
                toggleSection(priceFilter, binding.tvFilterName, binding.slider, binding.tvActiveFilters, isCollapsed, filter.filterItems(items).size,
                    collapsedMap = collapsedMap)
            }

            //Set up the slider
            slider.run {
                //Ranges are rounded to the slider step size, the top at least a step above the
                //bottom (one price on the step grid, or none, gives no range otherwise)
                this.valueFrom = roundDownToStepSize(priceFilter.originalPriceMin.toFloat())
                // For example, if both original prices are 34.99, valueFrom is 30 and the round-up
                // also gives 40, so valueTo is 40. The extra step only matters when the rounded
                // top would not be above the bottom.
                this.valueTo = maxOf(roundUpToStepSize(priceFilter.originalPriceMax.toFloat()), this.valueFrom + sliderStepSize)
                // RangeSlider rejects values outside valueFrom..valueTo, so each snapped value is
                // clamped. For example, a selected range of 25..88 becomes 20..90 and then stays
                // within the bounds.
                this.values = (if(priceFilter.isEnabled) {
                    roundValuesToStepSize(priceFilter.priceMin.toFloat(), priceFilter.priceMax.toFloat())
                } else {
                    //If the price filter is NOT enabled, then our interface needs to show stuff as it exists
                    //When it's enabled, we need to show the prices they selected
                    roundValuesToStepSize(priceFilter.originalPriceMin.toFloat(), priceFilter.originalPriceMax.toFloat())
                }).map { it.coerceIn(this.valueFrom, this.valueTo) }
                // valueFrom is itself a multiple of the step and the values were snapped, so every
                // value lies on the slider's step grid.
                this.stepSize = sliderStepSize
                this.setLabelFormatter { value: Float ->
                    CurrencyFormatter.format(value, true)
                }

                // A rebound row drops the listener of its earlier bind, so one release reports once.
                this.clearOnSliderTouchListeners()
                // Only the release is handled, so dragging a thumb changes nothing until the
                // finger lifts.
                this.addOnSliderTouchListener(object: RangeSlider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: RangeSlider) { /* NO-OP */ }
                    override fun onStopTrackingTouch(slider: RangeSlider) {
                        //Min is the low-end of the min slider, Max is the high end of the max slider
                        Log.i("PRICE_FILTER","Slider: ${slider.id} is reporting values: ${slider.values}]")

                        // The lower and higher thumb give the range. The fallbacks apply only if
                        // the slider reports no values.
                        val min = (slider.values.minOrNull()?.toDouble() ?: 0.0)
                        val max = (slider.values.maxOrNull()?.toDouble() ?: Float.MAX_VALUE.toDouble())

                        //Values at the slider bounds fall back to the original prices
                        priceFilter.priceMin = if(min == slider.valueFrom.toDouble() || min == 0.0) {
                            priceFilter.originalPriceMin
                        } else {
                            min
                        }

                        // For example, with an original maximum of 87 the slider ends at 90, so
                        // leaving the top thumb at 90 stores 87 rather than 90. The snapped edge
                        // then does not count as narrowing the range.
                        priceFilter.priceMax = if(max == slider.valueTo.toDouble() || max == Double.MAX_VALUE) {
                            priceFilter.originalPriceMax
                        } else {
                            max
                        }

                        // The summary and count are refreshed before the change is reported, so
                        // this row is already current when the adapter re-binds the other rows.
                        binding.tvActiveFilters.text = priceFilter.activeFiltersDisplay()
                        configureDisplays(priceFilter, binding.tvFilterName, binding.tvActiveFilters, isCollapsed, priceFilter.filterItems(items).size)
                        listener.onFilterChanged(priceFilter)
                    }
                })
            }
        }
    }

    /**
     * Binds a rating filter as an "all" radio plus fixed rows for 5 down to 1 stars, with one
     * choice at a time.
     */
    class RatingViewHolder(view: View, private val listener: CatalogFilterChangeListener):
            CatalogFilterViewHolder(view, listener) {
        /**
         * Set at the start of each bind, before any listener here can read it.
         */
        lateinit var ratingFilter: CatalogRatingFilter
        val binding = CatalogRatingFilterItemBinding.bind(view)

        /**
         * Matches an option to its row by its rating cut to a whole number. A null rating maps to
         * the "all" radio, and a rating outside 1 to 5 has no radio.
         */
        private fun radioButtonForOption(option: CatalogRatingFilterOption): RadioButton? = when(option.rating?.toInt()) {
            5 -> binding.row5.radio
            4 -> binding.row4.radio
            3 -> binding.row3.radio
            2 -> binding.row2.radio
            1 -> binding.row1.radio
            null -> binding.radioAll
            else -> null
        }
        /**
         * The radios sit in separate row layouts, so exclusivity is enforced here: only the radio
         * whose text matches the clicked one stays checked, which requires the row texts to
         * differ.
         */
        private fun handleRadioButtonClick(option: CatalogRatingFilterOption) {
            val ratingRows = listOf(binding.radioAll, binding.row5.radio, binding.row4.radio, binding.row3.radio, binding.row2.radio, binding.row1.radio)
            radioButtonForOption(option)?.let{ clickedRadioBtn ->
                ratingRows.forEach { it.isChecked = (it.text == clickedRadioBtn.text) }
            }
            // Exactly the options whose value equals the clicked option's value become enabled.
            ratingFilter.options.forEach { it.isEnabled = (it.value == option.value) }
            // Choosing "all" has a null rating and leaves the summary stars unchanged.
            option.rating?.toInt()?.let{ binding.activeRatingBar.rating = it.toFloat() }
            binding.activeRatingBar.contentDescription = ratingFilter.activeFiltersDisplay()
            listener.onFilterChanged(ratingFilter, option)
        }

        /**
         * Rows without an option or rating are returned early and left as laid out. The label
         * string is read from the application instance, not a view context.
         */
        private fun initializeRow(option: CatalogRatingFilterOption?, binding: CatalogRatingRowBinding, items: List<CatalogItem>) {
            val context = BabyListApplication.getInstance()
            //If the option or the rating is null there is no row to set up
            if(option == null || option.rating == null) {
                return
            }

            binding.radio.text = context.getString(R.string.cat_rating_x, option.rating)
            // The count is the number of passed items that this option alone lets through.
            binding.tvItemCount.text = option.applyFilters(items).size.toString()
            binding.ratingBar.rating = option.rating!!.toInt().toFloat()
            // The whole row is the click target, not just the radio.
            binding.root.setOnClickListener {
                handleRadioButtonClick(option)
            }
        }

        override fun bindFilter(filter: CatalogFilter, items: List<CatalogItem>,
                                collapsedMap: MutableMap<String, Boolean>) {
            super.bindFilter(filter, items, collapsedMap)
            ratingFilter = filter as CatalogRatingFilter

            if(isCollapsed != shouldBeCollapsed(filter, collapsedMap)) {
                isCollapsed = shouldBeCollapsed(filter, collapsedMap)
                toggleSection(filter, binding.tvFilterName, binding.llContainer, binding.activeRatingBar, isCollapsed,
                        collapsedMap = collapsedMap)
            }

            binding.tvFilterName.text = filter.name
            // No count is passed, so the header stays the plain name.
            configureDisplays(ratingFilter, binding.tvFilterName, binding.activeRatingBar, isCollapsed)

            binding.tvFilterName.setOnClickListener {
                isCollapsed = !isCollapsed
                toggleSection(ratingFilter, binding.tvFilterName, binding.llContainer, binding.activeRatingBar, isCollapsed, collapsedMap = collapsedMap)
            }

            //Check the radio button of the selected option - NOTE: The Selected option might not be the defaultOption
            radioButtonForOption(ratingFilter.selectedOption)?.isChecked = true
            // Checking "all" selects the filter's default option through the same path as the row
            // clicks.
            binding.radioAll.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) {
                    handleRadioButtonClick(ratingFilter.defaultOption)
                }
            }

            //Set up the rest of the rows
            initializeRow(ratingFilter.opt(5), binding.row5, items)
            initializeRow(ratingFilter.opt(4), binding.row4, items)
            initializeRow(ratingFilter.opt(3), binding.row3, items)
            initializeRow(ratingFilter.opt(2), binding.row2, items)
            initializeRow(ratingFilter.opt(1), binding.row1, items)
            // "All" counts every item handed to this bind, which already went through
            // catalogFilters.applyFilters in onBindViewHolder.
            binding.tvItemCountAll.text = items.size.toString()
        }
    }

    /**
     * Binds the in-stock and on-sale filters as a single checkbox. These rows have no collapsible
     * section and no summary view.
     */
    class SingleSelectViewHolder(view: View, private val listener: CatalogFilterChangeListener):
            CatalogFilterViewHolder(view, listener) {
        val binding = CatalogSingleValueFilterItemBinding.bind(view)

        override fun bindFilter(filter: CatalogFilter, items: List<CatalogItem>,
                                collapsedMap: MutableMap<String, Boolean>) {
            super.bindFilter(filter, items, collapsedMap)
            binding.tvFilterName.text = filter.name
            // Passing true as isCollapsed, with one of these filter types, makes the header always
            // show the count.
            configureDisplays(filter, binding.tvFilterName, null, true, filter.filterItems(items).size)

            //Disable the name if the checkbox is not checked and there is nothing to show
            binding.tvFilterName.isEnabled = binding.checkbox.isChecked
                    || !(filter.filterItems(items).isEmpty())

            binding.tvFilterName.setOnClickListener {
                binding.checkbox.performClick()
            }

            binding.checkbox.run {
                // The old listener is removed before the checkbox state is restored from the
                // filter, so the restore does not report a change from a previous bind.
                this.setOnCheckedChangeListener(null)

                //If we're not currently checked, and there are no available, items to be shown, disable this
                this.isChecked = filter.isEnabled
                // The checkbox is disabled only when it is unchecked and no items would remain.
                // For example, with no items on sale an unchecked box is disabled, while a checked
                // box stays enabled so it can be cleared.
                this.isEnabled = this.isChecked || !(filter.filterItems(items).isEmpty())

                // Only the in-stock and on-sale types change their filter here; any other type
                // just refreshes the header and reports.
                setOnCheckedChangeListener { _, isChecked ->
                    when(filter) {
                        is CatalogInStockFilter -> filter.setInStockOnly(isChecked)
                        is CatalogOnSaleFilter -> filter.setOnSaleOnly(isChecked)
                    }

                    // The isCollapsed argument does not affect these filter types, whose header
                    // always carries the count.
                    configureDisplays(filter, binding.tvFilterName, null, filter.isEnabled, filter.filterItems(items).size)
                    listener.onFilterChanged(filter)
                }
            }
        }
    }

    /**
     * Binds the sort options as a RadioGroup. The browse mode sets the first option's label and
     * whether NEWEST is shown. This holder gets the outer listener directly, so its changes skip
     * the adapter's onFilterChanged.
     */
    class SortViewHolder(view: View, private val listener: CatalogFilterChangeListener,
                         private val mode: CatalogMode): CatalogFilterViewHolder(view, listener) {
        val binding = CatalogSortFilterItemBinding.bind(view)

        override fun bindFilter(filter: CatalogFilter, items: List<CatalogItem>,
                                collapsedMap: MutableMap<String, Boolean>) {
            super.bindFilter(filter, items, collapsedMap)

            if(isCollapsed != shouldBeCollapsed(filter, collapsedMap)) {
                isCollapsed = shouldBeCollapsed(filter, collapsedMap)
                toggleSection(filter, binding.tvFilterName, binding.radioGroup, binding.tvActiveFilters, isCollapsed,
                        collapsedMap = collapsedMap)
            }

            val sortFilter = filter as CatalogSortFilter

            binding.tvFilterName.text = filter.name
            configureDisplays(sortFilter, binding.tvFilterName, binding.tvActiveFilters, isCollapsed)
            binding.tvFilterName.setOnClickListener {
                isCollapsed = !isCollapsed
                toggleSection(filter, binding.tvFilterName, binding.radioGroup, binding.tvActiveFilters, isCollapsed, collapsedMap = collapsedMap)
            }

            //Set the initial state, then associate the change listener
            when(sortFilter.selectedOption) {
                // POPULAR and RELEVANCY share the first radio; its label and meaning depend on the
                // mode.
                Sort.POPULAR -> binding.radioPopular.isChecked = true
                Sort.RELEVANCY -> binding.radioPopular.isChecked = true
                Sort.NEWEST -> binding.radioNew.isChecked = true
                Sort.PRICE_HIGH_TO_LOW -> binding.radioPriceHi.isChecked = true
                Sort.PRICE_LOW_TO_HIGH -> binding.radioPriceLo.isChecked = true
                Sort.HIGHEST_RATED -> binding.radioRated.isChecked = true
                Sort.MOST_REVIEWED -> binding.radioReviewed.isChecked = true
                else -> binding.radioPopular.isChecked = true //default to the first item: RELEVANCY/POPULAR
            }

            //We can only show "NEWEST" Option if we're in a CATEGORY browsing mode
            binding.radioNew.visibility = if(mode == CATEGORY) View.VISIBLE else View.GONE

            //but the default text for "First" option is dynamic based on browsing mode
            binding.radioPopular.text = if(mode == SEARCH) Sort.RELEVANCY.toString() else Sort.POPULAR.toString()

            // The first radio maps to RELEVANCY in search mode and to POPULAR otherwise, mirroring
            // its label. An unmatched id falls back to POPULAR.
            binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                val sort = when (checkedId) {
                    binding.radioPopular.id -> {
                        //We will interpret this as the "first" option
                        if(mode == SEARCH) Sort.RELEVANCY else Sort.POPULAR
                    }
                    binding.radioNew.id -> Sort.NEWEST
                    binding.radioPriceHi.id -> Sort.PRICE_HIGH_TO_LOW
                    binding.radioPriceLo.id -> Sort.PRICE_LOW_TO_HIGH
                    binding.radioRated.id -> Sort.HIGHEST_RATED
                    binding.radioReviewed.id -> Sort.MOST_REVIEWED
                    else -> Sort.POPULAR
                }
                // The filter is updated before the summary is redrawn and before the listener is
                // told.
                sortFilter.selectedOption = sort
                binding.tvActiveFilters.text = sortFilter.activeFiltersDisplay()
                listener.onFilterChanged(sortFilter)
            }
        }
    }

    /**
     * Queried on every call, so row positions always index the current list from catalogFilters.
     */
    fun getFilters(): List<CatalogFilter> = catalogFilters.getSupportedFilters()

    override fun getItemCount(): Int = getFilters().size
    /**
     * The view type is the row's layout ID. An unhandled filter type yields -1, which
     * onCreateViewHolder rejects with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        //The returned layout is passed to onCreateViewHolder to determine which layout to inflate.
        return when(val catalogFilter = getFilters()[position]) {
            //Brand and "Product Type" filters allow for multiple opts (so the user can select brand 1 or brand 2)
            is CatalogBrandFilter, is CatalogProductTypeFilter -> MULTI_SELECT_VIEW
            is CatalogInStockFilter, is CatalogOnSaleFilter -> SINGLE_SELECT_VIEW
            is CatalogSortFilter -> SORT_VIEW
            is CatalogPriceFilter -> PRICE_VIEW
            is CatalogRatingFilter -> RATING_VIEW
            else -> -1
        }
    }

    //This is called when the user changes an option of one of the filter groups
    override fun onFilterChanged(filter: CatalogFilter, option: CatalogFilterOption?) {
        //First, update our catalog filters object
        catalogFilters.updateFilter(filter)

        //When a filter changes, we must update the *other* filters
        //EXCEPT for the SORT Filter, which should not get updated
        if(filter !is CatalogSortFilter) {
            // Collects every row except the changed one (matched by name) and any sort row. For
            // example, with [Sort, Brand, Price, InStock], a Brand change collects [2, 3]; the
            // changed row has already updated itself.
            val filterIndicesToUpdate = mutableListOf<Int>()
            getFilters().forEachIndexed { i, f -> if(f.name != filter.name && f !is CatalogSortFilter) {
                filterIndicesToUpdate.add(i)
            }}
            // The re-bind notifications are issued from a coroutine launch rather than inline in
            // this callback.
            CoroutineScope(y0.c()).launch {
                filterIndicesToUpdate.forEach { notifyItemChanged(it) }
            }
        }

        //Then, alert the master listener
        listener.onFilterChanged(filter, option)
    }

    /**
     * Each row receives the items that catalogFilters.applyFilters returns for its own filter, and
     * its counts are computed from that list.
     */
    override fun onBindViewHolder(holder: CatalogFilterViewHolder, position: Int) {
        val filter = getFilters()[position]
        //We pass in our catalog filter items for the given filter - we are bound to a particular position
        holder.bindFilter(filter, catalogFilters.applyFilters(items, filter), collapsedMap)
    }

    /**
     * Each type inflates its own layout. Every holder except the sort holder reports to this
     * adapter instead of the outer listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogFilterViewHolder {
        val mInflater = LayoutInflater.from(context)
        return when(viewType) {
            MULTI_SELECT_VIEW -> MultiSelectFilterViewHolder(
                    mInflater.inflate(viewType, parent, false), this)
            SINGLE_SELECT_VIEW -> SingleSelectViewHolder(
                    mInflater.inflate(viewType, parent, false), this)
            SORT_VIEW -> SortViewHolder(
                mInflater.inflate(viewType, parent, false), listener, mode)
            PRICE_VIEW -> PriceFilterViewHolder(
                    mInflater.inflate(viewType, parent, false), this)
            RATING_VIEW -> RatingViewHolder(
                    mInflater.inflate(viewType, parent, false), this)
            else -> throw IllegalArgumentException("Invalid filter!")
        }
    }

}
