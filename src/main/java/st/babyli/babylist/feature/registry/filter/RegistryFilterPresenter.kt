/*
 * Builds the registry filter screen state from the shared RegistryFilters and turns screen events
 * back into writes on those same filters. present() collects each filter's state flow as Compose
 * state and derives the chip lists from them through the private option builders, so any filter
 * change recomposes into a fresh screen state. Price text is kept locally beside the stored range:
 * typing edits only the text, and ValidatePriceRangeText parses, clamps and writes it back. The
 * matching-item count combines the filters' combined flow with the registry held in the filter
 * store.
 */
package st.babyli.babylist.feature.registry.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.combine
import androidx.compose.ui.text.AnnotatedString as SnackbarMessage
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.filter.ItemSettingPreferences.ItemSettingKey
import st.babyli.babylist.model.valueOrNull
import unnamed.ActiveRegistryRepository as FilterStore
import unnamed.PriceFormatter
import unnamed.RetailerLookup
import unnamed.StringResolver as StringProvider
import unnamed.orZero

/**
 * Assisted injection supplies the navigator for each screen instance, while the filters, store,
 * formatter and string provider come from the dependency graph.
 */
class RegistryFilterPresenter
@AssistedInject
constructor(
    @Assisted private val navigator: Navigator,
    private val state: RegistryFilters,
    private val filterStore: FilterStore,
    private val priceFormatter: PriceFormatter,
    private val stringProvider: StringProvider,
) : Presenter<RegistryFilterScreen.RegistryFilterState> {

  // Snapshot of each filter's state, read once when the presenter is built; later selection
  // changes do not update this list.
  private val filterItems: List<FilterState> =
      listOf(
          state.typeFilter.stateFlow.value,
          state.sourceFilter.stateFlow.value,
          state.priceFilter.stateFlow.value,
          state.storeFilter.stateFlow.value,
          state.categoryFilter.stateFlow.value,
          state.ratingFilter.flow.value,
      )

  // Label shown when the upper price bound sits at the slider maximum.
  private val maxLabel: String = priceFormatter.format(2000f.roundToInt().toDouble()) + "+"

  // Implemented by Dagger; RegistryFilterPresenterFactory calls createPresenter with the navigator
  // Circuit hands it.
  @AssistedFactory
  interface Factory {
    fun createPresenter(
        navigator: Navigator,
    ): RegistryFilterPresenter
  }

  // Reads every filter's state flow as Compose state, so a change to any of them recomposes
  // and rebuilds the screen state.
  @Composable
  override fun present(): RegistryFilterScreen.RegistryFilterState {
    // Local alias of the injected RegistryFilters; the event handlers use both names, and both
    // reach the same instance.
    val filters = state
    // The rating filter backs the savings chips, and SavingsSettingsUpdated calls its setSelected
    // directly rather than going through RegistryFilters.
    val selectionFilter = filters.ratingFilter
    val selectionFlow = selectionFilter.flow
    val priceFlow = filters.priceFilter.stateFlow
    // collectAsState on a StateFlow starts from the flow's current value, so the first composition
    // already shows the real selection.
    val primarySelection = filters.typeFilter.stateFlow.collectAsState()
    val secondarySelection = filters.sourceFilter.stateFlow.collectAsState()
    // Purchased options depend on both the purchased and the stock selection, so a change to
    // either recomputes them.
    val primaryOptions = remember {
      // Wrapping derivedStateOf in remember keeps one derived object across recompositions, and it
      // recomputes only when a state it read changes.
      derivedStateOf { purchasedOptions(primarySelection.value, secondarySelection.value) }
    }
    val secondaryOptions = remember {
      derivedStateOf { stockOptions(secondarySelection.value) }
    }
    val selectedFilters = remember { mutableStateOf(filterItems) }
    // Reading the collected value here makes each range change recompose present().
    val priceRange = priceFlow.collectAsState().value
    val toggleSelection = filters.storeFilter.stateFlow.collectAsState()
    val toggleOptions = remember {
      derivedStateOf { storeOptions(toggleSelection.value) }
    }
    // The "all stores" toggle is checked exactly when the store selection reports allSelected.
    val toggleChecked = remember { derivedStateOf { toggleSelection.value.allSelected } }
    val optionSelection = filters.categoryFilter.stateFlow.collectAsState()
    val optionOptions = remember {
      derivedStateOf { itemOptions(optionSelection.value) }
    }
    val selectionSelection = selectionFlow.collectAsState()
    val selectionOptions = remember {
      derivedStateOf { savingsOptions(selectionSelection.value) }
    }
    // Remembered without a key, so it uses the range from the first composition only. A start of
    // 12.6 rounds to "13".
    val minPriceText = remember {
      val text = priceRange.range.start.roundToInt().toString()
      mutableStateOf(text)
    }
    val maxPriceText = remember {
      val text =
          if (priceFlow.value.range.endInclusive == 2000f) {
            maxLabel
          } else {
            priceFlow.value.range.endInclusive.roundToInt().toString()
          }
      mutableStateOf(text)
    }
    // Number of registry items that match the current filters.
    val itemCount =
        combine(filters.combinedFlow, filterStore.state) { _, result ->
              result.valueOrNull?.items?.count { state.matches(it) }.orZero()
            }
            .collectAsState(initial = 0)
    val snackbarMessage = remember { mutableStateOf<SnackbarMessage?>(null) }
    val itemCountLabel = remember {
      derivedStateOf {
        // The count serves as both the plural selector and the single format argument, so 1 picks
        // the singular form and 3 picks a plural form with 3 filled in.
        stringProvider.getQuantityString(arrayOf(itemCount.value), R.plurals.items_count, itemCount.value)
      }
    }
    // Clears the snackbar locally on SnackbarShown and handles every other event against the
    // shared filter state.
    return RegistryFilterScreen.RegistryFilterState(
        primaryOptions.value,
        secondaryOptions.value,
        priceRange.range,
        minPriceText.value,
        maxPriceText.value,
        toggleOptions.value,
        toggleChecked.value,
        optionOptions.value,
        selectionOptions.value,
        itemCountLabel.value,
        snackbarMessage.value,
    ) { event ->
      when (event) {
        // showPendingSnackbar sends SnackbarShown after showing, so clearing here makes its next
        // call return early instead of showing the message again.
        RegistryFilterScreen.RegistryFilterEvent.SnackbarShown -> snackbarMessage.value = null
        is RegistryFilterScreen.RegistryFilterEvent.PurchaseFilterClicked -> {
          val type = event.purchasedFilterState.filterType
          // The chosen purchase type is written straight into the shared filters, and the chips
          // update through the collected flows.
          state.applyTypeFilter(type)
          // "All" clears the stock selection too, since it is shown selected only when both are ALL.
          if (type == PurchaseFilter.Status.ALL) state.applySourceFilter(StockFilter.Status.ALL)
        }
        is RegistryFilterScreen.RegistryFilterEvent.StockStatusFilterClicked ->
            state.applySourceFilter(event.stockStatusFilterState.filterType)
        is RegistryFilterScreen.RegistryFilterEvent.PriceRangeUpdated -> {
          // A slider move writes the range and reformats both fields from it; 25.5..2000 gives
          // "26" and maxLabel.
          state.setPriceRange(event.range)
          minPriceText.value = event.range.start.roundToInt().toString()
          maxPriceText.value =
              if (event.range.endInclusive == 2000f) maxLabel
              else event.range.endInclusive.roundToInt().toString()
        }
        is RegistryFilterScreen.RegistryFilterEvent.PriceRangeStartUpdated ->
            minPriceText.value = event.rangeStart
        is RegistryFilterScreen.RegistryFilterEvent.PriceRangeEndUpdated ->
            maxPriceText.value = event.rangeEnd
        RegistryFilterScreen.RegistryFilterEvent.ValidatePriceRangeText -> {
          // Text that is no number keeps the current bound; both bounds stay within 0..2000 and
          // in order.
          val current = priceFlow.value.range
          // If the minimum text parses to 3000, start becomes 2000, and the end is then forced to
          // 2000 as well.
          val start = (PriceFormatter.parse(minPriceText.value)?.toFloat() ?: current.start).coerceIn(0f, 2000f)
          // The end's lower bound is the already clamped start, so a min of 500 with a max of 100
          // gives 500..500.
          val end = (PriceFormatter.parse(maxPriceText.value)?.toFloat() ?: current.endInclusive).coerceIn(start, 2000f)
          // Fields are rewritten from the stored values after this call, so they show the rounded
          // bounds that were actually kept.
          state.setPriceRange(start..end)
          minPriceText.value = start.roundToInt().toString()
          maxPriceText.value = if (end == 2000f) maxLabel else end.roundToInt().toString()
        }
        is RegistryFilterScreen.RegistryFilterEvent.ItemSettingsUpdated ->
            state.setCategorySelected(event.itemFilterState.filterType, !event.itemFilterState.isSelected)
        is RegistryFilterScreen.RegistryFilterEvent.SavingsSettingsUpdated ->
            selectionFilter.setSelected(event.filterState.filterType, !event.filterState.isSelected)
        is RegistryFilterScreen.RegistryFilterEvent.StoreFilterUpdated ->
            state.setStoreSelected(event.storeFilterState.storeUrl, !event.storeFilterState.isSelected)
        // Selecting all goes through the store filter in one call, while deselecting below turns
        // stores off one at a time.
        RegistryFilterScreen.RegistryFilterEvent.SelectAllStoreFilters -> filters.storeFilter.selectAllStores()
        // Iterates the stores from the last collected store state, writing false for each.
        RegistryFilterScreen.RegistryFilterEvent.DeselectAllStoreFilters ->
            toggleSelection.value.stores.forEach { state.setStoreSelected(it.storeUrl, false) }
        RegistryFilterScreen.RegistryFilterEvent.ClearAllFilters -> {
          // The texts are set directly afterwards rather than read back from the reset price
          // range.
          state.resetAll()
          minPriceText.value = ZERO_TEXT
          maxPriceText.value = maxLabel
        }
        // Every event above writes the filters as it happens, so applying only closes the screen.
        RegistryFilterScreen.RegistryFilterEvent.ApplyFilters -> navigator.pop()
        RegistryFilterScreen.RegistryFilterEvent.BackClicked -> navigator.pop()
      }
    }
  }

  // Three options in fixed order: all, not purchased, purchased. "All" is selected only when both
  // the purchased and the stock filter are ALL.
  private fun purchasedOptions(
      purchased: FilterState.TypeSelected,
      stock: FilterState.SourceSelected,
  ): List<RegistryFilterScreen.PurchasedFilterState> =
      listOf(
          RegistryFilterScreen.PurchasedFilterState(
              stringProvider.getString(R.string.registry_filter_chips_builder_string),
              PurchaseFilter.Status.ALL,
              purchased.option == PurchaseFilter.Status.ALL && stock.option == StockFilter.Status.ALL),
          RegistryFilterScreen.PurchasedFilterState(
              stringProvider.getString(R.string.registry_filter_chips_builder_string_0724),
              PurchaseFilter.Status.NOT_PURCHASED,
              purchased.option == PurchaseFilter.Status.NOT_PURCHASED),
          RegistryFilterScreen.PurchasedFilterState(
              stringProvider.getString(R.string.registry_filter_chips_builder_string_0728),
              PurchaseFilter.Status.PURCHASED,
              purchased.option == PurchaseFilter.Status.PURCHASED),
      )

  // Three stock chips in fixed order, and the ALL chip is always built unselected.
  private fun stockOptions(stock: FilterState.SourceSelected): List<RegistryFilterScreen.StockStatusFilterState> =
      listOf(
          RegistryFilterScreen.StockStatusFilterState(
              stringProvider.getString(R.string.registry_filter_chips_builder_string), StockFilter.Status.ALL, false),
          RegistryFilterScreen.StockStatusFilterState(
              stringProvider.getString(R.string.registry_filter_chips_builder_string_071f),
              StockFilter.Status.IN_STOCK,
              stock.option == StockFilter.Status.IN_STOCK),
          RegistryFilterScreen.StockStatusFilterState(
              stringProvider.getString(R.string.registry_filter_chips_builder_string_0725),
              StockFilter.Status.OUT_OF_STOCK,
              stock.option == StockFilter.Status.OUT_OF_STOCK),
      )

  // A store's name falls back to its domain when the lookup has no entry.
  private fun storeOptions(stores: FilterState.Stores): List<RegistryFilterScreen.StoreFilterState> =
      stores.stores.map { option ->
        val name = RetailerLookup.domains[option.storeUrl] ?: option.storeUrl
        // The icon is looked up by the resolved name, so a store with no lookup entry uses its URL
        // as both name and icon key.
        RegistryFilterScreen.StoreFilterState(
            option.storeUrl, name, RetailerLookup.getIconResId(name), option.selected)
      }

  // Only MUST_HAVE carries an icon.
  private fun itemOptions(categories: FilterState.Categories): List<RegistryFilterScreen.ItemFilterState> =
      categories.categories.map { option ->
        val label =
            when (option.category) {
              // The when is an expression over ItemSettingKey, so it must cover every key, and a
              // new key will not compile until it gets a label here.
              ItemSettingKey.MUST_HAVE -> R.string.registry_filter_chips_builder_string_0721
              ItemSettingKey.GROUP_GIFT -> R.string.registry_filter_chips_builder_string_071e
              ItemSettingKey.OPEN_TO_SECONDHAND -> R.string.registry_filter_chips_builder_string_0727
              ItemSettingKey.PRIVATE -> R.string.registry_filter_chips_builder_string_072a
            }
        RegistryFilterScreen.ItemFilterState(
            stringProvider.getString(label),
            option.category,
            option.selected,
            if (option.category == ItemSettingKey.MUST_HAVE) R.drawable.registry_filter_chips_builder else null)
      }

  // One chip per FilterPreferenceKey in declaration order, selected when the key is in the saved
  // selection and never given an icon.
  private fun savingsOptions(savings: FilterState.Savings): List<RegistryFilterScreen.SavingsFilterState> =
      FilterPreferences.FilterPreferenceKey.entries.map { key ->
        val label =
            when (key) {
              // As in itemOptions, this exhaustive when forces a label for every preference key.
              FilterPreferences.FilterPreferenceKey.DEALS_AND_PRICE_DROPS -> R.string.registry_filter_chips_builder_string_0729
              FilterPreferences.FilterPreferenceKey.REGISTRY_DISCOUNT_ELIGIBLE -> R.string.registry_filter_chips_builder_string_071d
            }
        RegistryFilterScreen.SavingsFilterState(stringProvider.getString(label), key, key in savings.selected, null)
      }

  companion object {
    /**
     * 0f rounds to 0, so ClearAllFilters resets the minimum field to "0".
     */
    val ZERO_TEXT = 0f.roundToInt().toString()
  }
}
