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
import st.babyli.babylist.model.getValueOrNull
import unnamed.FilterStore
import unnamed.PriceFormatter
import unnamed.SnackbarMessage
import unnamed.StringProvider
import unnamed.orZero

class RegistryFilterPresenter
@AssistedInject
constructor(
    @Assisted private val navigator: Navigator,
    private val state: RegistryFilters,
    private val filterStore: FilterStore,
    private val priceFormatter: PriceFormatter,
    private val stringProvider: StringProvider,
) : Presenter<RegistryFilterScreen.State> {

  // Snapshot of each filter's selection, read once when the presenter is built; later selection
  // changes do not update this list.
  private val filterItems: List<RegistryFilter> =
      listOf(
          state.primaryFilter.selection.value,
          state.secondaryFilter.selection.value,
          state.priceFilter.selection.value,
          state.toggleFilter.selection.value,
          state.optionFilter.selection.value,
          state.selectionFilter.selection.value,
      )

  // Label shown when the upper price bound sits at the slider maximum.
  private val maxLabel: String = priceFormatter.format(2000f.roundToInt().toString()) + "+"

  // Navigator comes from the caller for each screen; the other constructor arguments are injected.
  @AssistedFactory
  interface Factory {
    fun createPresenter(
        navigator: Navigator,
    ): RegistryFilterPresenter
  }

  // Reads every filter's selection flow as Compose state, so a change to any of them recomposes
  // and rebuilds the screen state.
  @Composable
  override fun present(): RegistryFilterScreen.State {
    val filters = state
    val selectionFilter = filters.selectionFilter
    val selectionFlow = selectionFilter.selection
    val priceFlow = filters.priceFilter.selection
    val primarySelection = filters.primaryFilter.selection.collectAsState()
    val secondarySelection = filters.secondaryFilter.selection.collectAsState()
    // Primary options depend on both the primary and the secondary selection, so a change to
    // either recomputes them.
    val primaryOptions = remember {
      derivedStateOf {
        state.primaryFilter.toOptions(primarySelection.value, secondarySelection.value)
      }
    }
    val secondaryOptions = remember {
      derivedStateOf { state.secondaryFilter.toOptions(secondarySelection.value) }
    }
    val selectedFilters = remember { mutableStateOf(filterItems) }
    val priceRange = priceFlow.collectAsState().value
    val toggleSelection = filters.toggleFilter.selection.collectAsState()
    val toggleOptions = remember {
      derivedStateOf { state.toggleFilter.toOptions(toggleSelection.value) }
    }
    val toggleChecked = remember { derivedStateOf { toggleSelection.value.isChecked } }
    val optionSelection = filters.optionFilter.selection.collectAsState()
    val optionOptions = remember {
      derivedStateOf { state.optionFilter.toOptions(optionSelection.value) }
    }
    val selectionSelection = selectionFlow.collectAsState()
    val selectionOptions = remember {
      derivedStateOf { state.selectionFilter.toOptions(selectionSelection.value) }
    }
    // Remembered without a key, so it uses the range from the first composition only. A start of
    // 12.6 rounds to "13", and the raw digits are used when the formatter returns null.
    val minPriceText = remember {
      val text = priceRange.range.start.roundToInt().toString()
      mutableStateOf(priceFormatter.format(text) ?: text)
    }
    // An upper bound equal to 2000f, the slider maximum, shows the "+" label instead of a number.
    val maxPriceText = remember {
      val text =
          if (priceFlow.value.range.endInclusive == 2000f) {
            maxLabel
          } else {
            priceFlow.value.range.endInclusive.roundToInt().toString()
          }
      mutableStateOf(priceFormatter.format(text) ?: text)
    }
    // Number of registry items that match the current filters.
    val itemCount =
        combine(filters.activeFilters, filterStore.registry) { _, result ->
              result.getValueOrNull()?.items?.count { state.matches(it) }.orZero()
            }
            .collectAsState(initial = 0)
    // Stays set until the UI reports SnackbarShown.
    val snackbarMessage = remember { mutableStateOf<SnackbarMessage?>(null) }
    val itemCountLabel = remember {
      derivedStateOf { stringProvider.itemCountLabel(itemCount.value) }
    }
    // Refresh the selectable options on every composition.
    selectionFilter.mutableSelection.value =
        selectionFlow.value.copy(
            options = selectionFilter.updatedOptions(selectionFlow.value.options))
    // Clears the snackbar locally on SnackbarShown and passes every other event to the shared
    // filter state.
    return RegistryFilterScreen.State(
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
        RegistryFilterScreen.Event.SnackbarShown -> snackbarMessage.value = null
        else -> state.onEvent(event)
      }
    }
  }

  companion object {
    /**
     * 0f rounds to 0, so this is "0".
     */
    val ZERO_TEXT = 0f.roundToInt().toString()
  }
}
